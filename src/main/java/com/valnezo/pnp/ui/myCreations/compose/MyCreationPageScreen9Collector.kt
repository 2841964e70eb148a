/*
 * For a non-null collection of product ids, clears viewModel.upsellCodes, tags purchase analytics
 * with this screen's name, and navigates to the upsell sheet. The ids are passed to the sheet as a
 * list. Null emissions are ignored.
 */
package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewModel
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetViewArgs
import kotlinx.coroutines.flow.FlowCollector

class MyCreationPageScreen9Collector(
    private val viewModel: MyCreationsPageViewModel,
    private val onNavigateToUpsell: (UpsellBottomSheetViewArgs) -> Unit
): FlowCollector<Collection<PnpProductId>?> {

    override suspend fun emit(value: Collection<PnpProductId>?) {
        value?.let { upsellCodes ->
            viewModel.upsellCodes.clear()
            MainActivity.onPurchaseFinishedAnalytics.screenName = "ECommerce_my_creation"
            onNavigateToUpsell(UpsellBottomSheetViewArgs(upsellCodes.toList()))
        }
    }
}
