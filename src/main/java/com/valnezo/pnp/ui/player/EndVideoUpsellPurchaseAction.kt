package com.valnezo.pnp.ui.player

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation

internal class EndVideoUpsellPurchaseAction(
    private val fragment: VideoPlayerFragment,
    private val productCode: PnpProductId
) : () -> Unit {
    override fun invoke() {
        // Analytics data is set before purchase is called; its label embeds the upgrade button's
        // current text.
        MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
            analyticsData = "VideoPlayerFragment_upsell_${fragment.endCardBinding.upgrade.text}",
            analyticsFlag = MyCreationFlowNavigation.getScenarioId(fragment),
            productId = productCode
        )
        fragment.viewModel.purchase(
            fragment.requireActivity(),
            productCode,
            "upgrade",
            MyCreationFlowNavigation.getScenarioId(fragment)
        )
        // Billing errors are observed only once a purchase has been started from this action.
        fragment.viewModel.billingError.onEachEvent(fragment) {
            fragment.showError()
        }
    }
}
