/*
 * Callback that forwards to the fragment's navigation to the reaction recorder.
 */
package com.valnezo.pnp.ui.player

class ReactionRecorderAction(private val fragment: VideoPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.goToReactionRecorder()
    }
}
