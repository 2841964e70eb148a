/*
 * State update that returns a copy of the given state with the same perso, so every field value
 * stays identical.
 */
package com.valnezo.pnp.ui.player

internal object PersoRefreshUpdate: (VideoPersoItemViewState) -> VideoPersoItemViewState {
    override fun invoke(state: VideoPersoItemViewState): VideoPersoItemViewState =
        state.copy(perso = state.perso)
}
