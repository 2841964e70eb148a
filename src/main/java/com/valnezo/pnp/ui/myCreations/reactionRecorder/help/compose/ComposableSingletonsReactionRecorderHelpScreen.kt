package com.valnezo.pnp.ui.myCreations.reactionRecorder.help.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

/**
 * Stable singleton instances of the composable lambdas used by the reaction recorder help screen,
 * so that their identity stays the same across compositions.
 */
object ComposableSingletonsReactionRecorderHelpScreen {

    /**
     * @Composable () -> Unit
     */
    @JvmField
    internal val lambda_983294413: @Composable () -> Unit = @Composable {
        // The close icon's content description comes from a string resource, so screen readers
        // announce it.
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = stringResource(id = R.string.general_close_lbl),
        )
    }

    /**
     * @Composable () -> Unit
     */
    @JvmField
    internal val lambda_539998953: @Composable () -> Unit = @Composable {
        // This renders the screen with null and no-op callbacks, so navigate-up and help-center
        // taps do nothing here.
        ReactionRecorderHelpScreen(
            null,
            onNavigateUp = {},
            onShowHelpCenter = {},
        )
    }
}
