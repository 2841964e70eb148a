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

/**
 * Full-screen overlay drawn over the player. All its text comes from state, and the only action is
 * passed to callbacks.onHotDaysUnblockClick.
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
        // This box fills the same area as the outer one, so its background is drawn on top of the
        // overlay colour.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.player_hot_days_background)),
            contentAlignment = Alignment.TopStart
        ) {
            // Centering vertically keeps the group in the middle whether or not the extra text is
            // shown.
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
                    // The icon is decorative (no content description), since the title beside it
                    // carries the meaning. Its tint matches the title colour.
                    Image(
                        painter = painterResource(R.drawable.ic_lock),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.white60))
                    )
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
                    // No colour is set here, so the label uses the Material button's default
                    // content colour.
                    Text(
                        text = state.hotDaysButtonText,
                        fontSize = 16.sp
                    )
                }

                // Extra text
                if (state.hotDaysExtraText.isNotEmpty()) {
                    // Shown only when the extra text is non-empty, so an empty value also drops
                    // its vertical padding and leaves no gap under the button.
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
