package com.valnezo.pnp.ui.player

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the free view blocker flow.
 *
 * Hides the free view blocker when it is shown, otherwise navigates up.
 */
internal class FreeViewBlockerCollector(
    private val fragment: VideoPlayerFragment
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // A null emission is ignored.
        if (value == null) return
        val toggleFreeViewBlocker = fragment.binding.freeViewBlockerLayout
        // An event first closes a visible blocker; only when it is already hidden does an event
        // leave the screen.
        if (toggleFreeViewBlocker.isVisible) {
            toggleFreeViewBlocker.isVisible = false
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
