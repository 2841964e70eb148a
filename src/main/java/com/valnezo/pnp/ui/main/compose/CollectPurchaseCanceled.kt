/*
 * Collects canceled-purchase events and, for each one, marks the main model as out of the fake
 * question flow.
 */
package com.valnezo.pnp.ui.main.compose

import com.valnezo.pnp.data.ecommerce.PurchaseSuccessEmitter
import com.valnezo.pnp.ui.main.MainActivityViewModel

private suspend fun CollectPurchaseCanceled(
    emitter: PurchaseSuccessEmitter,
    mainModel: MainActivityViewModel
) {
    emitter.purchaseCanceled.collect(FakeQuestionFlowCollector(mainModel))
}
