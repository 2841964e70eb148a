/*
 * Builds pieces of the video player UI: top-bar overflow menu entries, a progress percent string,
 * a share-audience label, and three action rows (cast, PDF script, gift tag) that wrap
 * PlayerActionRow with fixed icons and string resources. Menu entries share one MutableState flag,
 * which each click sets to false before calling its callback. Percent text and the share label are
 * both derived from VideoPlayerUiState.
 */
package com.valnezo.pnp.ui.player.compose

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.flattening.formatPercent
import com.valnezo.pnp.ui.player.resolve
import com.valnezo.pnp.ui.player.shareAudienceLabel

// Overflow menu items of the top bar; each item closes the menu before running its action.
@Composable
private fun ColumnScope.VideoPlayerTopBarMenuItems(
    isMajorMode: Boolean,
    changeView: () -> Unit,
    isSceneByScene: Boolean,
    changeSBSView: () -> Unit,
    onDownloadPdfClick: () -> Unit,
    isOverflowMenuExpanded: MutableState<Boolean>
) {
    // "Change view" appears only in major mode, and it is listed before "Scene by scene" because
    // the checks run in this order.
    if (isMajorMode) {
        DropdownMenuItem(
            text = { Text("Change view") },
            onClick = {
                isOverflowMenuExpanded.value = false
                changeView()
            },
            leadingIcon = null,
            trailingIcon = null,
            enabled = true,
            colors = MenuDefaults.itemColors(),
            contentPadding = MenuDefaults.DropdownMenuItemContentPadding,
            interactionSource = null
        )
    }
    // Independent of isMajorMode, so both, either or neither of the first two entries may appear.
    if (isSceneByScene) {
        DropdownMenuItem(
            text = { Text("Scene by scene") },
            onClick = {
                isOverflowMenuExpanded.value = false
                changeSBSView()
            },
            leadingIcon = null,
            trailingIcon = null,
            enabled = true,
            colors = MenuDefaults.itemColors(),
            contentPadding = MenuDefaults.DropdownMenuItemContentPadding,
            interactionSource = null
        )
    }
    // Download PDF has no condition, so the menu always has at least this entry.
    DropdownMenuItem(
        text = { Text("Download PDF") },
        onClick = {
            isOverflowMenuExpanded.value = false
            onDownloadPdfClick()
        },
        leadingIcon = null,
        trailingIcon = null,
        enabled = true,
        colors = MenuDefaults.itemColors(),
        contentPadding = MenuDefaults.DropdownMenuItemContentPadding,
        interactionSource = null
    )
}
/**
 * Returns null only when both renderPercent and flatteningPercentage are null. A non-null
 * renderPercent always wins over the flattening value.
 */
internal fun renderPercentText(state: VideoPlayerUiState): String? {
    return when (val percent = state.renderPercent) {
        null -> {
            // Fallback: the flattening value is truncated by toInt, so 42.7 gives "42%".
            val flat = state.flatteningPercentage ?: return null
            "${flat.toInt()}%"
        }
        else -> if (state.isUlcfDebugViewEnabled) {
            // Debug view uses formatPercent's formatting. Otherwise the value is truncated, so
            // 99.9 shows "99%" rather than rounding up.
            percent.formatPercent()
        } else {
            "${percent.toInt()}%"
        }
    }
}
/**
 * Falls back to an empty string when perso or its recipient is null, so callers always get a
 * non-null name.
 */
internal val VideoPlayerUiState.shareChildName: String
    get() = perso?.recipient?.value ?: ""
@Composable
private fun ShareAudienceMenuItemText(
    audience: AnalyticsFacade.ShareAudience,
    state: VideoPlayerUiState,
    context: Context
) {
    // The audience chooses the label, which may use the child name; resolve turns it into
    // displayable text via the context.
    val label = audience.shareAudienceLabel(state.shareChildName)
    Text(label.resolve(context))
}
@Composable
internal fun CastSection(onCastClick: () -> Unit) {
    // Unlike the PDF and gift-tag rows, the cast row passes no desc.
    PlayerActionRow(
        iconRes = R.drawable.ic_speaker_cast,
        title = stringResource(R.string.player_bedtimeStory_speaker_lbl),
        buttonText = stringResource(R.string.player_bedtimeStory_googleCast_lbl),
        buttonIconRes = R.drawable.ic_chrome_cast,
        onClick = onCastClick
    )
}
@Composable
internal fun PdfSection(onPdfDownloadClick: () -> Unit) {
    PlayerActionRow(
        iconRes = R.drawable.ic_pdf,
        title = stringResource(R.string.player_bedtimeStory_downloadScript_lbl),
        desc = stringResource(R.string.player_bedtimeStory_downloadScript2_lbl),
        buttonText = stringResource(R.string.player_bedtimeStory_downloadPDF_btn),
        buttonIconRes = R.drawable.ic_download_stroke,
        onClick = onPdfDownloadClick
    )
}
@Composable
internal fun GiftTagSection(onGiftTagDownloadClick: () -> Unit) {
    PlayerActionRow(
        iconRes = R.drawable.ic_gift_tag_player,
        title = stringResource(R.string.player_giftTag_tle),
        desc = stringResource(R.string.player_giftTag_lbl),
        buttonText = stringResource(R.string.creation_interactiveGiftTag_download_button),
        buttonIconRes = R.drawable.ic_download_stroke,
        onClick = onGiftTagDownloadClick
    )
}
