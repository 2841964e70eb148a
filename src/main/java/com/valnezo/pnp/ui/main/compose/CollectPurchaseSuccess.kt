/*
 * Collects purchase-success events into a PurchaseSuccessFlowCollector built from the main model
 * and context, suspending until the flow ends.
 */
package com.valnezo.pnp.ui.main.compose

import android.content.Context
import com.valnezo.pnp.data.ecommerce.PurchaseSuccessEmitter
import com.valnezo.pnp.ui.main.MainActivityViewModel

private suspend fun CollectPurchaseSuccess(
    emitter: PurchaseSuccessEmitter,
    mainModel: MainActivityViewModel,
    context: Context
) {
    emitter.purchaseSuccess.collect(PurchaseSuccessFlowCollector(mainModel, context))
}
