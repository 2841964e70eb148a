/*
 * Holds fixed composable lambdas for the shared player screen's buttons, close icon and
 * placeholder. Each is a val on an object, so every caller gets the same instance on every
 * recomposition. The button contents use RowScope receivers and fit a button's row content slot;
 * three of them use EndCardButtonText, while retry and create-your-own use plain Text.
 */
package com.valnezo.pnp.ui.sharedPlayer.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.sharedPlayer.SharedPlayerContent

internal object SharedPlayerScreenLambdas {
    /**
     * The icon has a null content description, so the label text alone names the button for
     * accessibility. The 8 dp start padding separates that text from the 20 dp icon.
     */
    val replayButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Filled.Replay,
            null,
            Modifier.size(20.dp),
        )

        EndCardButtonText(
            stringResource(
                R.string.player_replay_lbl,
            ),
            Modifier.padding(start = 8.dp),
        )
    }

    val createAnotherVideoButtonContent: @Composable RowScope.() -> Unit = {
        EndCardButtonText(
            stringResource(
                R.string.player_createAnotherVideo_btn,
            ),
        )
    }

    val closeButtonContent: @Composable RowScope.() -> Unit = {
        EndCardButtonText(
            stringResource(
                R.string.general_close_lbl,
            ),
        )
    }

    /**
     * Uses Text with default styling rather than EndCardButtonText.
     */
    val retryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                R.string.generic_retry_lbl,
            ),
        )
    }

    /**
     * Has no RowScope receiver, so it fits slots that take a plain composable. The close label is
     * its content description, and it is tinted white whatever the theme.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painterResource(
                R.drawable.ic_close,
            ),
            stringResource(R.string.general_close_lbl),
            Modifier.size(16.dp),
            tint = Color.White,
        )
    }

    /**
     * Styled inline at 14 sp bold instead of through EndCardButtonText.
     */
    val createYourOwnVideoButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                R.string.player_createYourOwnVideo_btn,
            ),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Ignores its SharedPlayerContent argument and fills the available space with a dark gray box.
     */
    val playerPlaceholder: @Composable (SharedPlayerContent) -> Unit = {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.DarkGray),
        )
    }
}
