package com.valnezo.pnp.ui.myCreations.compose.persos

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import kotlin.math.roundToInt
import ugm.sdk.pnp.perso_item.v1.PersoItemDraft

/**
 * The defaults exist only for the preview. With an empty locales list, no flag URL is found.
 */
@Preview
@Composable
fun PersoDraft(
    draft: PersoItemDraft = PersoItemDraft(
        locale = "en",
        title = "Ceci est un test",
        thumbnail_url = "https://example.com/thumbnail.jpg",
    ),
    locales: List<LocaleInfoDto> = listOf(),
    onClick: (PersoItemDraft) -> Unit = {},
    onDelete: (PersoItemDraft) -> Unit = {},
) {
    // We use this state to track the horizontal drag. Positive values move right,
    // negative values move left. We only allow left moves (<= 0 offset).
    var offsetX by remember { mutableStateOf(0f) }

    // We define a threshold (in pixels) at which swiping to the left is considered "strong enough"
    // to delete the item.
    val context = LocalContext.current
    val density = LocalDensity.current
    // Drag deltas arrive in pixels, so the threshold is converted from dp. At a density of 2.75,
    // 100dp is 275px, which makes the deletion distance the same physical width on every screen.
    val swipeThreshold = with(density) { 100.dp.toPx() }

    Box(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.margin_mid))

    ) {
        // This first Box is our "delete background" that appears while the user swipes.
        // We add a red background and a "delete" label. Only visible while offsetX < 0.
        if (offsetX < 0) {
            // matchParentSize takes the outer Box's size without affecting its measurement, so the
            // red layer is exactly as large as the card. It is drawn before the card, so the card
            // covers it until dragged.
            Box(
                contentAlignment = Alignment.CenterEnd,
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Red, RoundedCornerShape(8.dp))
                    .padding(end = 16.dp)
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource(R.string.item_delete_lbl),
                        style = MaterialTheme.typography.bodyMedium.copy(color = Color.White),
                        modifier = Modifier.padding(end = 8.dp),
                    )
                    Spacer(Modifier.size(dimensionResource(R.dimen.margin_mid)))
                    Icon(
                        Icons.Default.Delete,
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
            }
        }

        // This Card is the actual "draft" content: an image, a title, and considers the locale.
        // We overlay it with Modifier.offset(...), so that the (red) background beneath is visible
        // as the user swipes. The Card has an onClick callback among other things.
        Card(
            onClick = { onClick(draft) },
            modifier = Modifier
                .offset { IntOffset(offsetX.roundToInt(), 0) }
                .draggable(
                    orientation = Orientation.Horizontal,
                    state = rememberDraggableState { delta ->
                        // Merge the newly dragged delta onto our existing offsetX,
                        // but if the result is > 0, we clamp it to 0 (no rightward movement).
                        offsetX = (offsetX + delta).coerceAtMost(0f)
                    },
                    onDragStopped = {
                        // When the user lifts their finger,
                        // check if they have swiped the item far left enough => delete
                        if (offsetX < -swipeThreshold) {
                            // Strictly less than, so a drag ending exactly at the threshold does
                            // not delete. The callback fires at most once per drag, and offsetX is
                            // reset right after, so the card returns to place even when deletion
                            // happens.
                            onDelete(draft)
                        }
                        // Whatever happens, we reset offsetX to 0 so that
                        // the card visually returns (if not deleted).
                        offsetX = 0f
                    },
                ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            Column(
                modifier = Modifier.background(Color.White.copy(alpha = 0.5f)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This gives a width-to-height ratio of about 2.29. On a card 320dp wide, the
                // thumbnail area is 140dp tall.
                val aspectRatio = 256f / 112f
                Box(modifier = Modifier.aspectRatio(aspectRatio), contentAlignment = Alignment.BottomStart) {
                    // Half opacity dims the thumbnail so the centred button stays readable over
                    // it.
                    ResizableAsyncImage(
                        draft.thumbnail_url,
                        Modifier
                            .fillMaxSize()
                            .alpha(0.5f),
                        context = LocalContext.current,
                    )
                    // The button calls the same onClick as tapping the card, so both paths open
                    // the draft in the same way.
                    PrimaryButton(
                        modifier = Modifier
                            .align(Alignment.Center),
                        text = stringResource(id = R.string.general_continue_lbl),
                        onClick = {
                            onClick(draft)
                        },
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White.copy(alpha = 0.5f))
                        .padding(end = dimensionResource(R.dimen.margin_mid)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The fixed 40dp end padding keeps the title from running under the flag,
                    // which is aligned to the end of the same Box.
                    Text(
                        text = draft.title,
                        style = MaterialTheme.typography.titleMedium.copy(color = getColorFromAttribute(R.attr.text_weak)),
                        modifier = Modifier.padding(
                            start = dimensionResource(R.dimen.margin_mid),
                            top = dimensionResource(R.dimen.margin_mid),
                            end = 40.dp,
                            bottom = dimensionResource(R.dimen.margin_mid),
                        )
                    )

                    // Takes the first locale whose languageCode equals the draft's locale. With no
                    // match or an empty list, an empty URL string is passed, but the flag image is
                    // still laid out and keeps its slot at the end.
                    val localeUrl = locales.find { it.languageCode == draft.locale }?.flagUrl ?: ""
                    // The flag's width is 10% of the title row and its height follows a 16:9
                    // ratio. A row 300dp wide gives a flag 30dp wide and about 17dp tall.
                    ResizableAsyncImage(
                        localeUrl,
                        Modifier
                            .fillMaxWidth(0.1f)
                            .aspectRatio(16f / 9f)
                            .clip(RoundedCornerShape(4.dp))
                            .align(Alignment.CenterEnd),
                        context = context,
                    )
                }

            }

        }
    }
}
