package com.valnezo.pnp.billing

/**
 * Releases purchases in the Google Play billing library.
 */
interface PlayBillingOperations {
    /** Acknowledges a subscription. Returns false when Play did not acknowledge it. */
    suspend fun acknowledge(purchaseToken: String): Boolean

    /** Consumes a consumable. Returns false when Play did not consume it. */
    suspend fun consume(purchaseToken: String): Boolean
}
