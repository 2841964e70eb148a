/*
 * Three button-content lambdas, each a vertically centred Row holding one localized label tinted
 * with the theme's colorPrimary attribute. Their RowScope receiver matches the content slot that
 * Material3 buttons take. As top-level vals, each lambda is created once and reused.
 */
package com.valnezo.pnp.ui.kidsCorner.memoryGame.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * Label for the action that starts a game.
 */
internal val gameStartButtonLambda: @Composable (RowScope.() -> Unit) = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The colour is resolved from a theme attribute, so the text follows the active theme.
        Text(text = stringResource(id = R.string.game_start_lbl),
            color = getColorFromAttribute(R.attr.colorPrimary))
    }
}

internal val genericQuitButtonLambda: @Composable (RowScope.() -> Unit) = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(id = R.string.generic_quit_lbl),
            color = getColorFromAttribute(R.attr.colorPrimary))
    }
}

internal val playerReplayButtonLambda: @Composable (RowScope.() -> Unit) = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(id = R.string.player_replay_lbl),
            color = getColorFromAttribute(R.attr.colorPrimary))
    }
}
