/*
 * Provides the pieces of a video details bottom sheet: an audio preview toggle, a handler that
 * turns a grouped-option tap into dialog arguments, and the choice of call-to-action strings and
 * buttons. Callers own the MutableState holders for the playing flag and the dialog arguments, and
 * these helpers write to them so the sheet recomposes. journeyOpenCtaRes and resolveCtaText pick
 * labels by a fixed order of checks. The journey action area and the preview button only render
 * what they are given and report taps through callbacks.
 */
package com.valnezo.pnp.ui.store.videoDetails

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioType
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.themes.PnpColors

/**
 * Decides from the player's own isAudioPlaying() rather than from audioPlayingState, then writes
 * the flag after each stop or play so the preview icon follows the player.
 */
private fun togglePreviewAudio(
    player: AndroidAudioPlayer,
    onClick: StoreItem.OnClick.OpenDetails,
    audioPlayingState: MutableState<Boolean>,
) {
    if (player.isAudioPlaying()) {
        player.stop()
        audioPlayingState.value = false
    } else {
        // The preview audio comes from the item's videoUrl, wrapped as an AudioUrl.
        player.play(AudioUrl(onClick.videoUrl.value))
        audioPlayingState.value = true
    }
}

/**
 * Forwards the tap and the loaded folder, store type and scenario ids to onItemClicked; the
 * trailing lambda runs with a group, and only that path touches groupedOptionDialogArgs.
 */
private fun showGroupedOptions(
    onClick: StoreItem.OnClick.OpenDetails,
    loaded: VideoDetailsViewState.Loaded,
    storeType: String,
    viewModel: VideoDetailsViewModel,
    showPaywall: (Any?) -> Unit,
    showCreationDone: (Any?) -> Unit,
    onProfileIncompleteClick: (Any?) -> Unit,
    groupedOptionDialogArgs: MutableState<GroupedOptionDialogArgs?>,
) {
    onClick.onCLick.onItemClicked(
        loaded.groupOnClick,
        storeType,
        loaded.folderId,
        loaded.storeType,
        loaded.kinderBundleScenarioId,
        viewModel,
        showPaywall,
        showCreationDone,
        onProfileIncompleteClick,
    ) { group ->
        val onSingleClick = group.onSingleClick
        val onGroupClick = group.onGroupClick
        val storeType = group.storeType
        val buttonName = group.buttonName
        val folderId = group.folderId
        // If any of the five group fields is null, the dialog state is left as it was and no
        // grouped dialog is opened.
        if (onSingleClick != null && onGroupClick != null && storeType != null && buttonName != null && folderId != null) {
            groupedOptionDialogArgs.value = GroupedOptionDialogArgs.forGroupedScenario(
                onSingleClick,
                onGroupClick,
                storeType,
                buttonName,
                folderId,
            )
        }
    }
}

/**
 * Checks run top to bottom, so persoType VIDEO_CALL wins even when storeType is CALL; any other
 * combination falls back to the open-video label.
 */
@StringRes
fun journeyOpenCtaRes(
    persoType: PersoProductType,
    storeType: StoreProductType,
): Int = when {
    persoType == PersoProductType.VIDEO_CALL -> R.string.homepage_v2_journey_openVideoCall_btn
    storeType == StoreProductType.CALL -> R.string.homepage_v2_journey_openCall_btn
    storeType == StoreProductType.STORIES -> R.string.homepage_v2_journey_openStory_btn
    storeType == StoreProductType.CONVERSATION -> R.string.homepage_v2_journey_openConversation_btn
    else -> R.string.homepage_v2_journey_openVideo_btn
}

@Composable
private fun JourneyStepActionArea(
    journeyStepAction: JourneyStepAction,
    storeType: StoreProductType,
    onProfileIncomplete: () -> Unit,
    onOpenPerso: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved before the branch even though only the last case shows it.
    val openCtaRes = journeyOpenCtaRes(
        persoType = journeyStepAction.persoType,
        storeType = storeType,
    )
    // Incomplete profile first, then an upcoming step without an item, otherwise the open CTA.
    when {
        journeyStepAction.profileIncomplete -> Button(
            onClick = onProfileIncomplete,
            modifier = modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = PnpColors.pnpRed),
        ) { Text(stringResource(id = R.string.perso_completeProfileBlocked_btn)) }
        // The step's sendsOn value is formatted into the upcoming label, which is shown as
        // centered text with no action.
        journeyStepAction.personalizableItemId == 0 -> Text(
            text = stringResource(
                id = R.string.homepage_v2_journey_statusUpcoming_lbl,
                journeyStepAction.sendsOn,
            ),
            modifier = modifier.fillMaxWidth(),
            color = Color(0xFF475569),
            textAlign = TextAlign.Center,
        )
        else -> Button(
            onClick = onOpenPerso,
            modifier = modifier.fillMaxWidth(),
            enabled = true,
            colors = ButtonDefaults.buttonColors(
                containerColor = PnpColors.pnpRed,
            ),
        ) { Text(stringResource(id = openCtaRes)) }
    }
}

@Composable
private fun AudioPreviewButton(
    isAudioPlaying: Boolean,
    onCLick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole outlined button forwards taps to onCLick; this composable holds no playing state
    // of its own.
    OutlinedButton(
        onClick = onCLick,
        modifier = modifier,
    ) {
        // The icon shows stop while audio plays and the volume icon otherwise; contentDescription
        // is null, so the label text is what gets announced.
        Icon(
            painter = painterResource(
                id = if (isAudioPlaying) R.drawable.ic_stop else R.drawable.ic_volume_up
            ),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(id = R.string.general_preview_lbl))
    }
}

@Composable
private fun resolveCtaText(loaded: VideoDetailsViewState.Loaded): String {
    // With no onClick in the loaded state the label is an empty string.
    val current = loaded.onClick ?: return ""
    return when {
        // OpenBuyOptions always uses the raw button name, skipping the create and credits rewrites
        // below; for example a buy resource under CONVERSATION still reads as the buy name here.
        current.onCLick is StoreItem.OnClick.OpenBuyOptions -> resolveButtonName(current.buttonName)
        current.buttonName.isCreateButton() ->
            stringResource(R.string.videoStore_detailsModal_personalize_btn)

        // Reached only when the first two cases fail: a buy resource with scenario CONVERSATION or
        // BEDTIME_STORY shows the get-credits label instead.
        current.buttonName.isBuyButtonForCredits(loaded.scenarioType) ->
            stringResource(R.string.getCredits_lbl)

        else -> resolveButtonName(current.buttonName)
    }
}

/**
 * Matches only a Resource holding generic_create; any other TextViewValue, even one with the same
 * text, returns false.
 */
private fun TextViewValue.isCreateButton(): Boolean =
    this is TextViewValue.Resource && value == R.string.generic_create

/**
 * Both parts must hold: the value is the buy resource and the scenario is CONVERSATION or
 * BEDTIME_STORY.
 */
private fun TextViewValue.isBuyButtonForCredits(
    scenarioType: ScenarioType,
): Boolean =
    this is TextViewValue.Resource && value == R.string.general_buy_btn &&
            (scenarioType == ScenarioType.CONVERSATION || scenarioType == ScenarioType.BEDTIME_STORY)
