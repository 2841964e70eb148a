/*
 * State update that sets hasReactionRecorder to the constructor value and copies all other fields
 * unchanged.
 */
package com.valnezo.pnp.ui.player

internal class ReactionRecorderPermissionUpdate(
    private val hasReactionRecorder: Boolean
) : (VideoPersoItemViewState) -> VideoPersoItemViewState {
    override fun invoke(state: VideoPersoItemViewState): VideoPersoItemViewState =
        state.copy(hasReactionRecorder = hasReactionRecorder)
}
