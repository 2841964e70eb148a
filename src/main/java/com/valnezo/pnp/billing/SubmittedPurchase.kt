package com.valnezo.pnp.billing

import androidx.compose.runtime.internal.StabilityInferred
import ugm.sdk.pnp.catalog.v1.PurchaseCode

/**
 * A purchase the backend accepted, with the purchase code of the product it bought.
 */
@StabilityInferred(parameters = 0)
data class SubmittedPurchase(
    val purchase: PendingPurchase,
    val purchaseCode: PurchaseCode,
    val isSubscription: Boolean,
)
