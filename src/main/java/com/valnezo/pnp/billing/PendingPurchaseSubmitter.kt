package com.valnezo.pnp.billing

import androidx.compose.runtime.internal.StabilityInferred
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.ecommerce.ListEcomProducts
import com.valnezo.pnp.data.ecommerce.PurchaseOrder
import timber.log.Timber
import ugm.sdk.pnp.catalog.v1.PurchaseCode
import ugm.sdk.pnp.ecommerce.v2.Purchase

/**
 * Submits every purchased, not yet acknowledged purchase to the backend:
 * resolves the product's purchase code, places the order, then
 * acknowledges/consumes it in Play.
 */
@StabilityInferred(parameters = 1)
class PendingPurchaseSubmitter(
    private val purchaseOrder: PurchaseOrder,
    private val listEcomProducts: ListEcomProducts,
    private val playBilling: PlayBillingOperations,
) {
    /**
     * Returns the purchase tokens Play confirmed it released. A token is
     * omitted when no backend product matches it or Play did not release it.
     * Returns an empty set when the products cannot be listed.
     *
     * [onOrderPlaced] is called once the backend accepts a purchase and
     * before it is released in Play. If it throws, nothing further happens.
     */
    suspend fun submit(
        purchases: List<PendingPurchase>,
        scenarioId: ScenarioId,
        onOrderPlaced: suspend (SubmittedPurchase) -> Unit,
    ): Set<String> {
        // Only purchased, unacknowledged ones are submitted; the rest are left untouched.
        val pending = purchases.filter { it.isPurchased && !it.isAcknowledged }
        if (pending.isEmpty()) return emptySet()

        // Without the product list no code can be resolved, so nothing is ordered or released.
        val products = when (val result = listEcomProducts()) {
            is Success -> result.value
            else -> return emptySet()
        }

        val settled = mutableSetOf<String>()
        // An exception from onOrderPlaced stops the loop and discards the result, so tokens
        // already released are not reported.
        pending.forEach { purchase ->
            val code = products
                .firstOrNull { it.purchase_code?.external_code == purchase.productId }
                ?.purchase_code
            // The first product with a matching external code is used. An unmatched token is
            // neither ordered nor released, so it stays pending for a later call.
            if (code == null) {
                Timber.w("submitPayments: no backend product for ${purchase.productId}, skipping it")
                return@forEach
            }

            val isSubscription = code.type == PurchaseCode.Type.SUBSCRIPTION
            when (
                val result = purchaseOrder(
                    Purchase(
                        purchase.purchaseToken,
                        purchase.productId,
                        isSubscription,
                    ),
                    scenarioId,
                )
            ) {
                is Success -> onOrderPlaced(SubmittedPurchase(purchase, code, isSubscription))
                is Failure -> {
                    Timber.w(
                        "submitPayments: backend rejected ${purchase.productId}: " +
                            result.reason,
                    )
                }
            }

            // Release the token even when the backend rejected the order.
            val released = if (isSubscription) {
                // Subscriptions are acknowledged and consumables consumed; the code type decides
                // both this and the order's subscription flag.
                playBilling.acknowledge(purchase.purchaseToken)
            } else {
                playBilling.consume(purchase.purchaseToken)
            }
            // An unreleased token stays unacknowledged, so a later call places its order again.
            if (released) {
                settled += purchase.purchaseToken
            } else {
                Timber.w(
                    "submitPayments: " +
                        "Play did not release ${purchase.productId}, keeping it pending",
                )
            }
        }
        return settled
    }
}
