package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.ui.views.compose.PrimaryButton

/**
 * Shares from the player screen; the button and the audience menu both pass the PLAYER surface, so
 * analytics attribution for either path stays the same.
 */
@Composable
private fun ShareSection(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks,
) {
    // The Box stacks the menu over the button so the menu is positioned relative to it rather than
    // laid out below it.
    Box(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_mid)),
    ) {
        PrimaryButton(
            model = null,
            text = stringResource(R.string.general_share_lbl),
            onClick = { callbacks.onShareClick(AnalyticsFacade.ShareSurface.PLAYER) },
            isLoading = false,
            icon = Icons.Default.Share,
        )
        ShareAudienceMenu(state, callbacks, AnalyticsFacade.ShareSurface.PLAYER)
    }
}

@Suppress("UnusedBoxWithConstraintsScope", "CyclomaticComplexMethod")
@Composable
fun KidsCornerSection(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.margin_mid),
                    bottom = dimensionResource(id = R.dimen.margin_mid),
                ),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionDivider()

        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_large),
                        top = dimensionResource(id = R.dimen.margin_large),
                    ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The circle is 12% of the width left after the row's start padding, so 300dp gives
            // 36dp. aspectRatio(1f) keeps it square, which CircleShape needs to draw a true
            // circle.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth(.12f)
                        .aspectRatio(1f)
                        .background(
                            color = colorResource(id = R.color.player_layout_icons_bg_color),
                            shape = CircleShape,
                        ),
                contentAlignment = Alignment.Center,
            ) {
                // contentDescription is null because the icon is decorative; the title beside it
                // carries the meaning for accessibility.
                Image(
                    painter = painterResource(id = R.drawable.ic_kids_corner_stroke),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(dimensionResource(id = R.dimen.margin_small)),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.player_layout_icons_color)),
                )
            }

            // weight(1f) gives the text column all width after the icon, so long copy wraps
            // instead of pushing past the screen edge.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(
                            start = dimensionResource(id = R.dimen.margin_large),
                            end = dimensionResource(id = R.dimen.margin_button_horizontal),
                        ),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // weight(1f) pushes the Switch to the end and makes a long title wrap rather
                    // than squeeze the Switch.
                    Text(
                        text = stringResource(id = R.string.player_kidsCorner_tle),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        modifier =
                            Modifier
                                .weight(1f),
                    )
                    // The Switch is controlled: it shows state.isKidsCornerSwitchChecked, so a tap
                    // only changes what is drawn once the callback updates that state.
                    Switch(
                        checked = state.isKidsCornerSwitchChecked,
                        onCheckedChange = callbacks.onKidsCornerSwitchChanged,
                        modifier =
                            Modifier.padding(
                                end = dimensionResource(id = R.dimen.margin_large),
                            ),
                        colors =
                            SwitchDefaults.colors(
                                checkedTrackColor = colorResource(R.color.pnpRed),
                            ),
                    )
                }
                Text(
                    text = stringResource(id = R.string.player_kidsCorner_lbl),
                    color = Color.Black,
                    fontSize = 16.sp,
                    modifier =
                        Modifier
                            .padding(top = dimensionResource(id = R.dimen.padding_medium)),
                )

                // The link is only composed when the state allows it, so no hidden clickable area
                // is left behind.
                if (state.isGoToKidsCornerVisible) {
                    // padding comes before clickable, so the top gap is outside the touch area.
                    Text(
                        text = stringResource(id = com.valnezo.pnp.R.string.my_creations_kids_corner_btn),
                        color = colorResource(R.color.pnpRed),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        modifier =
                            Modifier
                                .padding(top = dimensionResource(id = R.dimen.margin_small))
                                .clickable { callbacks.onGoToKidsCornerClick() },
                    )
                }
            }
        }
    }
}
