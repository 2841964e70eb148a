/*
 * Callback that offers the upgrade only when the product is not yet purchased.
 */
package com.valnezo.pnp.ui.player

import com.valnezo.pnp.PnpProductId

internal class EndVideoUpsellUpgradeShower(
    private val fragment: VideoPlayerFragment,
    private val delegate: VideoPlayerFragment.EndVideoUpsellDelegate,
    private val productCode: PnpProductId
) : (Boolean) -> Unit {
    override fun invoke(purchased: Boolean) {
        if (!purchased) {
            // If there is no end video card, the safe call skips this line, but the listener and
            // logging below still run.
            fragment.endVideoCard?.showUpgradeButton = true
            delegate.setButtonOnClickListener(productCode)
            fragment.viewModel.logViewItem(productCode)
        }
    }
}
