package com.valnezo.pnp.ui.store.videoDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioTagTypes
import com.valnezo.pnp.ScenarioType
import com.valnezo.pnp.ui.conversation.views.ConversationDetailsCreditsView
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.themes.PnpColors

// Preview section of the video details sheet: the preview box with its mute
// control, the tier tag, title, description, duration, credits, the call to
// action, the feature cards and the personalization list.
// Draws nothing when the loaded state has no details click action.
@Composable
internal fun VideoDetailsPreviewContent(
    loaded: VideoDetailsViewState.Loaded,
    showPreviewButton: Boolean
) {
    // A missing click action ends the function here, so none of the sheet is drawn, not even the
    // preview box, and neither remembered state below is created.
    val onClick = loaded.onClick ?: return
    // The preview starts muted. Both flags survive recomposition but reset when this content
    // leaves composition.
    val isMuted = remember { mutableStateOf(true) }
    val isPreviewPlaying = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The height follows the width at 16:9. For example, a 360dp-wide sheet gives a
        // 202.5dp-tall box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .background(Color.DarkGray),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "Video Preview", color = Color.White)
            // The mute control and its gradient appear only when the preview button is hidden. At
            // most one of the two controls is ever visible.
            if (showPreviewButton.not()) {
                // This scrim fades from transparent to 60% black over the bottom 80dp, so the
                // white mute icon stays readable on light frames.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.Black.copy(alpha = 0.6f)
                                )
                            )
                        )
                )
                IconButton(
                    onClick = { isMuted.value = !isMuted.value },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(dimensionResource(R.dimen.margin_mid))
                        .size(40.dp)
                        .background(Color.Black.copy(alpha = 0.6f), CircleShape)
                ) {
                    Icon(
                        painter = painterResource(
                            id = if (isMuted.value) R.drawable.ic_volume_off
                            else R.drawable.ic_volume_up
                        ),
                        contentDescription = null,
                        modifier = Modifier.padding(dimensionResource(R.dimen.padding_medium)),
                        tint = Color.White
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_mid))
        ) {
            // Only the first TIER tag is shown. Any later TIER tags are ignored.
            val tier = loaded.tagsList.firstOrNull { it.type == ScenarioTagTypes.TIER }
            if (tier != null) {
                Row(
                    modifier = Modifier.background(
                        colorResource(R.color.player_widget_background),
                        RoundedCornerShape(4.dp)
                    ).padding(horizontal = dimensionResource(R.dimen.margin_small), vertical = dimensionResource(R.dimen.padding_medium)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = tier.label, color = PnpColors.textWeak, style = MaterialTheme.typography.labelLarge)
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))
            }
            Text(
                text = onClick.title,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontFamily = FontFamily(Font(R.font.noto_serif_toto_medium, FontWeight.Medium))
                )
            )
            // A null or blank description drops both the spacer and the text. This guard means the
            // `?: ""` fallback is never used.
            if (loaded.description.isNullOrBlank().not()) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_medium)))
                Text(
                    text = loaded.description ?: "",
                    color = PnpColors.textWeak,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // Duration is hidden for conversations, for a null or blank value, and for the exact
            // text "0 min 0 sec". Any other way of writing zero still shows.
            if (loaded.duration != "0 min 0 sec" && loaded.scenarioType != ScenarioType.CONVERSATION && loaded.duration.isNullOrBlank().not()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_clock_full),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.Black
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.margin_small)))
                    Text(text = loaded.duration ?: "", style = MaterialTheme.typography.bodyLarge)
                }
            }

            // Credits appear for conversations, bedtime stories and AI calls. Every other scenario
            // type skips the spacer and the view.
            val shouldShowCredits =
                loaded.scenarioType == ScenarioType.CONVERSATION ||
                    loaded.scenarioType == ScenarioType.BEDTIME_STORY
            if (shouldShowCredits || loaded.scenarioType == ScenarioType.AI_CALL) {
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
                // A null assetsUrls is replaced with an empty AssetUrls so the credits view always
                // gets a value.
                ConversationDetailsCreditsView(
                    loaded.creditCost,
                    loaded.creditsBalance,
                    loaded.assetsUrls ?: AssetUrls(emptyMap())
                )
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
            val resolvedCtaLabel = resolveCtaText(loaded)
            // The wand icon leads every action label except OpenBuyOptions.
            val shouldShowWandIcon = onClick.onCLick !is StoreItem.OnClick.OpenBuyOptions
            // Both buttons use weight 1f, so they split the row evenly when the preview button is
            // shown. Otherwise the call to action takes the full width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
                verticalAlignment = Alignment.Top
            ) {
                if (showPreviewButton) {
                    OutlinedButton(
                        onClick = {
                            isPreviewPlaying.value = !isPreviewPlaying.value
                        },
                        modifier = Modifier.weight(1f)
                    ) {
                        // The icon shows stop while the preview flag is set and the volume icon
                        // otherwise. Each tap flips it.
                        Icon(
                            painter = painterResource(
                                id = if (isPreviewPlaying.value) R.drawable.ic_stop
                                else R.drawable.ic_volume_up
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(text = stringResource(id = R.string.general_preview_lbl))
                    }
                }
                Button(
                    onClick = {},
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = PnpColors.pnpRed)
                ) {
                    if (shouldShowWandIcon) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_wand_magic),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                    }
                    // The label stays on one line with an ellipsis, so a long text cannot make
                    // this button taller than its neighbour.
                    Text(text = resolvedCtaLabel, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
            }
            // Each feature card gets its own leading margin. An empty list adds no space at all.
            loaded.featureCards.forEach { item ->
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
                TagFeatureDescriptionItem(item.title, item.description, item.icon)
            }
            // The personalizations block, header included, is skipped entirely when the list is
            // empty.
            if (loaded.personalizationItemList.isNotEmpty()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            colorResource(R.color.bg_video_details_desc),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(dimensionResource(R.dimen.margin_mid)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.videoStore_details_personalizations_lbl),
                        style = MaterialTheme.typography.headlineMedium
                    )
                    // Each row is preceded by a spacer, which also separates the first row from
                    // the header.
                    loaded.personalizationItemList.forEach { item ->
                        Spacer(Modifier.height(dimensionResource(R.dimen.padding_medium)))
                        PersonalizationItemRow(item.title, item.icon)
                    }
                }
            }
            // This keeps 16dp below the last item when the column is scrolled to its end.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
