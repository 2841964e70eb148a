/*
 * Given a collection of product ids, records purchase analytics context under the
 * VideoPlayerFragment_ReactionRecorder screen name. It then opens the upsell bottom sheet for
 * those products, with the fragment's scenario id.
 */
package com.valnezo.pnp.ui.player

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getScenarioId
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialog

class UpgradeProductsAction(private val fragment: VideoPlayerFragment) : (Collection<PnpProductId>) -> Unit {
    override fun invoke(productsIds: Collection<PnpProductId>) {
        // The analytics data is set before the sheet is shown, with a null product id.
        MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
            screenName = "VideoPlayerFragment_ReactionRecorder",
            scenarioId = fragment.getScenarioId(),
            productId = null
        )
        // The sheet gets the same scenario id as the analytics record, plus a localized button
        // label.
        UpsellBottomSheetDialog.navigate(
            fragment,
            productsIds,
            R.string.all_video_mobile_btn,
            fragment.getScenarioId(),
            buttonName = fragment.getString(R.string.features_yes_upgrade_lbl)
        )
    }
}
