/*
 * Groups event buses announcing purchase success, cancellation, order-placement progress and magic
 * purchase results.
 */
package com.valnezo.pnp.data.ecommerce

import com.valnezo.pnp.state.EventBus

interface PurchaseSuccessEmitter {
    val purchaseSuccess: EventBus<Unit>
    val purchaseCanceled: EventBus<Unit>
    val placeOrderProgress: EventBus<Boolean>
    val magicPurchaseSuccess: EventBus<Boolean>
}
