package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R
import com.valnezo.pnp.analytics.AnalyticsFacade

// Action row shown under the player: a round icon badge next to a title, an optional
// subtitle, an optional button and any extra content.
@Composable
private fun PlayerActionRow(
    iconRes: Int,
    title: String,
    subtitle: String? = null,
    buttonText: String,
    buttonIconRes: Int? = null,
    buttonEnabled: Boolean = true,
    hideButton: Boolean = false,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.margin_mid)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.margin_large),
                    top = dimensionResource(id = R.dimen.margin_large),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The badge is a square 12% of the row's width, because aspectRatio(1f) sets its
            // height equal to its width. For example, a 340dp row gives a badge about 40.8dp
            // across. The icon keeps its 12dp inset on every side, so narrow rows shrink the icon,
            // not the inset.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.12f)
                    .aspectRatio(1f)
                    .background(
                        colorResource(id = R.color.player_layout_icons_bg_color),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The icon is decorative, so it has no content description. The title carries the
                // meaning for screen readers.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.player_layout_icons_color)),
                    modifier = Modifier
                        .padding(12.dp)
                )
            }
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_large),
                    end = dimensionResource(id = R.dimen.margin_button_horizontal)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // A null subtitle leaves out both the text and its top padding, so the title has
                // no empty gap below it.
                subtitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_medium)),
                        color = Color.Black,
                        fontSize = 16.sp,
                    )
                }
                // hideButton overrides buttonText, buttonIconRes and buttonEnabled. Callers must
                // still pass buttonText even when the button is hidden.
                if (!hideButton) {
                    PlayerButton(
                        Modifier.padding(top = dimensionResource(id = R.dimen.padding_medium)),
                        buttonText,
                        buttonIconRes,
                        buttonEnabled,
                        onClick
                    )
                }
                // Extra content goes last in the text column and lines up with the title, not
                // under the badge.
                content()
            }
        }
    }
}

@Composable
private fun ShareAudienceMenu(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks,
    surface: AnalyticsFacade.ShareSurface,
) {
    // LocalContext can only be read during composition, so it is captured here and passed down to
    // the menu content.
    val context = LocalContext.current
    // Several menus can read the same state. Only the one whose surface equals shareMenuSurface
    // opens, so at most one is open at a time.
    DropdownMenu(
        expanded = state.shareMenuSurface == surface,
        onDismissRequest = callbacks.onShareMenuDismiss,
    ) {
        ShareAudienceMenuContent(state, callbacks, context)
    }
}
