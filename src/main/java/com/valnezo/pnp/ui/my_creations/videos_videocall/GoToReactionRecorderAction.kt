/*
 * Click callback that sends the player fragment to the reaction recorder screen.
 */
package com.valnezo.pnp.ui.my_creations.videos_videocall

class GoToReactionRecorderAction(
    private val fragment: VideoPlayerFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.goToReactionRecorder()
    }

}
