/*
 * Callback that asks the main model to show the store's video section, then navigates up from the
 * player.
 */
package com.valnezo.pnp.ui.parent.perso

import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.ui.parent.MainParentFragment

internal class VideoStoreNavigation(private val fragment: VideoPlayerFragment) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    fragment.mainModel.showStoreSection.postEvent(
      MainParentFragment.Companion.StartDestination.VideoStore(null)
    )
    fragment.findNavController().navigateUp()
  }
}
