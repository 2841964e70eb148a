/*
 * Drives the visibility of the end-of-video card's four views. Setting any of the three flags
 * recomputes every view at once. The background and replay button follow isVisible alone, while
 * the share and upgrade buttons also need their own flag.
 */
package com.valnezo.pnp.ui.parent.perso

import android.view.View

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
   * Rewrites all four views on each call, so the flags can be set in any order with the same
   * result; hidden views become GONE.
   */
  private fun applyVisibility() {
    background.visibility = if (isVisible) View.VISIBLE else View.GONE
    replayButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    shareButton.visibility = if (isVisible && showShareButton) View.VISIBLE else View.GONE
    upgradeButton.visibility = if (isVisible && showUpgradeButton) View.VISIBLE else View.GONE
  }
}
