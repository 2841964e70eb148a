/*
 * Payment callback that passes the purchased flag straight to the view model.
 */
package com.valnezo.pnp.ui.parent.perso

internal class ObservePassPaymentCallback(private val model: VideoPlayerViewModel) :
    (Boolean) -> Unit {
  override fun invoke(purchased: Boolean) {
    model.onReactionRecorderPurchased(purchased)
  }
}
