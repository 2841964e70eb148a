/*
 * Keeps composable lambdas as single shared values instead of rebuilding them: three RowScope
 * contents that each show one string resource as button text, and a preview that draws the
 * preparing screen.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.myCreations.reactionRecorder.ReactionRecorderPreparingViewModel

internal object ComposableSingletons {
    /**
     * Typed as a RowScope extension so it fits any content slot that expects RowScope.() -> Unit.
     */
    internal val cancelButtonContent: @Composable (RowScope.() -> Unit) = @Composable {
        Text(text = stringResource(id = R.string.general_cancel_lbl))
    }

    internal val helpButtonContent: @Composable (RowScope.() -> Unit) = @Composable {
        Text(text = stringResource(id = R.string.help_lbl))
    }

    internal val playButtonContent: @Composable (RowScope.() -> Unit) = @Composable {
        Text(text = stringResource(id = R.string.reaction_recorder_play_label))
    }

    // Preparing screen with a default state and no-op actions
    internal val previewContent: @Composable () -> Unit = @Composable {
        val state = ReactionRecorderPreparingViewModel.State()
        // remember with no keys keeps each empty lambda across recompositions, so the screen gets
        // stable callbacks.
        val onNavigateUp = remember { {} }
        val onPlaySample = remember { {} }
        val onNavigateToHelp = remember { {} }
        ReactionRecorderPreparingScreen(
            state,
            onNavigateUp,
            onPlaySample,
            onNavigateToHelp
        )
    }
}
