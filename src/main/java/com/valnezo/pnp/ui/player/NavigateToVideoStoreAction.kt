package com.valnezo.pnp.ui.player

import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.ui.main.MainParentFragment

class NavigateToVideoStoreAction(private val fragment: VideoPlayerFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // return to video store page because video was just purchased
        fragment.mainModel.showStoreSection.postEvent(MainParentFragment.Companion.StartDestination.VideoStore(null))
        // The store destination is posted before navigating up, so the event is already queued
        // when this screen leaves.
        fragment.findNavController().navigateUp()
    }
}
