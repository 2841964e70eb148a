/*
 * Suspending adapter that passes each view state to the fragment's render.
 */
package com.valnezo.pnp.ui.parent.perso

internal class OnViewCreatedRenderer(private val fragment: VideoPlayerFragment) {
  suspend fun render(state: VideoPersoItemViewState) {
    fragment.render(state)
  }
}
