/*
 * Three composables draw parts of a video player screen from a VideoPlayerUiState: a full-screen
 * locked overlay, a multi-device info block, and a metadata header with avatar, name, title and
 * time. Data flows one way. Each function only reads the state it is given and passes clicks to
 * lambdas on VideoPlayerCallbacks, so redrawing happens only when the caller supplies a new state.
 * The overlay is meant to sit above the player surface. The other two stack as full-width
 * sections, and MetadataSection nests ShareSection inside itself when the state allows it.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage

/**
 * Covers the whole player with a centred lock title, a description, an unblock button and optional
 * small print, all text taken from the state. The button is the only control that does anything;
 * it calls onHotDaysUnblockClick.
 */
@Composable
fun HotDaysOverlay(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks
) {
    // The empty click handler keeps touches from reaching the player underneath.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.player_hot_days_player_overlay))
            .clickable { },
        contentAlignment = Alignment.Center
    ) {
        // This box fills the outer box completely, so its background is painted over the whole
        // overlay area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.player_hot_days_background)),
            contentAlignment = Alignment.TopStart
        ) {
            // The column fills the box, so TopStart on the box has no visible effect; the column's
            // own Center arrangement centres the content block vertically and horizontally.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title with lock icon
                Row(
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.margin_small)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The decorative lock icon has a null content description, so screen readers
                    // skip it and read only the title.
                    Image(
                        painter = painterResource(R.drawable.ic_lock),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.white60))
                    )
                    // The icon and the title use the same white60 colour; this spacer keeps a
                    // padding_medium gap between them.
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_medium)))
                    Text(
                        text = state.hotDaysTitle,
                        color = colorResource(R.color.white60),
                        fontSize = 16.sp
                    )
                }

                // Description
                Text(
                    text = state.hotDaysDescription,
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_mid)),
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )

                // Button
                Button(
                    onClick = callbacks.onHotDaysUnblockClick,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_mid))
                ) {
                    // Inherits the button's content colour, unlike the other texts, which set
                    // their colours explicitly.
                    Text(
                        text = state.hotDaysButtonText,
                        fontSize = 16.sp
                    )
                }

                // Extra text
                if (state.hotDaysExtraText.isNotEmpty()) {
                    // Drawn only when the extra text is non-empty, so a blank string leaves no
                    // space under the button.
                    Text(
                        text = state.hotDaysExtraText,
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(R.dimen.margin_small),
                            vertical = dimensionResource(R.dimen.margin_large)
                        ),
                        color = colorResource(R.color.white60),
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Italic,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Puts a divider above the multi-device text and gives the text a fixed 16dp padding instead of a
 * dimension resource.
 */
@Composable
fun MultiDeviceInfoSection(state: VideoPlayerUiState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionDivider()
        // toString() turns whatever value multiDeviceInfoText holds into the displayed string.
        Text(
            modifier = Modifier.padding(16.dp),
            text = state.multiDeviceInfoText.toString(),
        )
    }
}

/**
 * Draws the white header under the player: avatar on the left, text column on the right. It
 * forwards callbacks only to ShareSection.
 */
@Composable
fun MetadataSection(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks,
) {
    // Used twice: as the row's start and top inset and as the gap between the avatar and the text
    // column.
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
        Row(
            modifier = Modifier.padding(
                start = mediumLargeMargin,
                top = mediumLargeMargin,
            ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The avatar is 12% of the width left to it in the row, squared by aspectRatio(1) and
            // cut to a circle. For example, 400dp of available width gives a 48dp by 48dp image.
            // Crop fills the square without letterboxing.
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
                // A long recipient name is cut to three lines and ends with an ellipsis.
                Text(
                    text = state.recipientName,
                    color = Color.Black,
                    fontSize = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
                // The title has no line limit, so it wraps to as many lines as needed.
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
                // The creation time is drawn in the secondary text colour at 11sp, so it reads
                // below the name and title.
                Text(
                    modifier = Modifier.padding(
                        top = mediumPadding,
                        end = mediumMargin,
                    ),
                    text = state.createdTimeText,
                    color = colorResource(R.color.player_secondary_text_color),
                    fontSize = 11.sp,
                )
                // ShareSection appears inside the text column, under the timestamp, and only while
                // isShareSectionVisible is true.
                if (state.isShareSectionVisible) {
                    ShareSection(state, callbacks)
                }
            }
        }
    }
}
