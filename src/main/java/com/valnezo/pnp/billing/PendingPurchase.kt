/*
 * Immutable value pairing a purchase token and product id with purchased and acknowledged flags.
 */
package com.valnezo.pnp.billing

data class PendingPurchase(
    val purchaseToken: String,
    val productId: String,
    val isPurchased: Boolean,
    val isAcknowledged: Boolean
)
