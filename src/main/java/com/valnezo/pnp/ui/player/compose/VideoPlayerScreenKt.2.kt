package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage
import com.valnezo.pnp.R

/**
 * A divider followed by the multi-device text with 16dp padding.
 */
@Composable
fun MultiDeviceInfoSection(state: VideoPlayerUiState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionDivider()
        Text(
            modifier = Modifier.padding(16.dp),
            text = state.multiDeviceInfoText.toString(),
        )
    }
}

/**
 * Shows the avatar on the left and the recipient, title and creation time on the right, over a
 * white background.
 */
@Composable
fun MetadataSection(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks,
) {
    val mediumLargeMargin = dimensionResource(R.dimen.margin_large)
    val mediumMargin = dimensionResource(R.dimen.margin_mid)
    val mediumPadding = dimensionResource(R.dimen.padding_medium)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row pads only its start and top. The vertical gap after the title comes from the
        // title's own bottom padding.
        Row(
            modifier = Modifier.padding(
                start = mediumLargeMargin,
                top = mediumLargeMargin,
            ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The avatar takes 12% of the row's width, and the 1:1 aspect ratio (width first)
            // makes it a square of that size, clipped to a circle. Crop fills the circle without
            // letterboxing.
            AsyncImage(
                // Falls back to the placeholder avatar when no image URL is set
                model = state.recipientImageUrl.ifEmpty { R.drawable.ic_avatar_placeholder },
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.12f)
                    .aspectRatio(1.0f, matchHeightConstraintsFirst = false)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier.padding(start = mediumLargeMargin),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The recipient name is capped at three lines with an ellipsis. The title and date
                // below have no line cap.
                Text(
                    text = state.recipientName,
                    color = Color.Black,
                    fontSize = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
                Text(
                    modifier = Modifier.padding(
                        top = mediumPadding,
                        end = mediumMargin,
                        bottom = mediumMargin,
                    ),
                    text = state.videoTitle,
                    color = Color.Black,
                    fontSize = 16.sp,
                )
                Text(
                    modifier = Modifier.padding(
                        top = mediumPadding,
                        end = mediumMargin,
                    ),
                    text = state.createdTimeText,
                    color = colorResource(R.color.player_secondary_text_color),
                    fontSize = 11.sp,
                )
                // The share section sits inside the text column, so it lines up with the text
                // rather than under the avatar. It is only composed while the flag is set.
                if (state.isShareSectionVisible) {
                    ShareSection(state, callbacks)
                }
            }
        }
    }
}
