/*
 * Writes the isSuccessful flag into hasReactionRecorder and copies the rest of the state
 * unchanged.
 */
package com.valnezo.pnp.ui.player

internal class ReactionRecorderPurchaseUpdate(
    private val isSuccessful: Boolean
) : (VideoPersoItemViewState) -> VideoPersoItemViewState {
    override fun invoke(state: VideoPersoItemViewState): VideoPersoItemViewState =
        state.copy(hasReactionRecorder = isSuccessful)
}
