/*
 * Drives an end-of-video overlay of four views. Every setter reapplies the visibility of all four,
 * so the flags may be set in any order.
 */
package com.valnezo.pnp.ui.player

import android.view.View
import androidx.core.view.isVisible

import com.valnezo.pnp.video.VideoPlayerFacade

class PersoEndVideoCard(
    private val background: View,
    private val replayButton: View,
    private val shareButton: View,
    private val upgradeButton: View,
) : VideoPlayerFacade.EndVideoCard {

    override var isVisible: Boolean = false
        set(value) {
            field = value
            applyVisibility()
        }


    var showShareButton: Boolean = false
        set(value) {
            field = value
            applyVisibility()
        }

    var showUpgradeButton: Boolean = false
        set(value) {
            field = value
            applyVisibility()
        }

    /**
     * For example, isVisible true with showShareButton false shows the background and replay but
     * hides share, while isVisible false hides every view whatever the button flags are.
     */
    private fun applyVisibility() {
        background.isVisible = isVisible
        replayButton.isVisible = isVisible
        shareButton.isVisible = isVisible && showShareButton
        upgradeButton.isVisible = isVisible && showUpgradeButton
    }

}
