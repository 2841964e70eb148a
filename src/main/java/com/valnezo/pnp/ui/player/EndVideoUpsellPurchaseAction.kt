/*
 * Click callback that starts buying one product from the end-video upsell. It stores purchase
 * analytics, then asks the view model to purchase, then shows an error whenever the view model's
 * billing error emits an event.
 */
package com.valnezo.pnp.ui.player

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getScenarioId

internal class EndVideoUpsellPurchaseAction(
    private val fragment: VideoPlayerFragment,
    private val productCode: PnpProductId
) : () -> Unit {
    override fun invoke() {
        // Analytics are stored before the purchase starts, and the screen name includes the
        // upgrade button's current text.
        MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
            screenName = "VideoPlayerFragment_upsell_${fragment.endCardBinding.upgrade.text}",
            scenarioId = fragment.getScenarioId(),
            productId = productCode
        )
        fragment.viewModel.purchase(
            fragment.requireActivity(),
            productCode,
            "upgrade",
            fragment.getScenarioId()
        )
        fragment.viewModel.billingError.onEachEvent(fragment) {
            fragment.showError()
        }
    }
}
