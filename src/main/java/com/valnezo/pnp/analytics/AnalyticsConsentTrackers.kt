package com.valnezo.pnp.analytics

/**
 * Propagates the analytics consent decision to the third-party SDKs.
 */
fun interface AnalyticsConsentTrackers {
    /**
     * Called on every recorded decision and on each applyStored().
     */
    fun apply(granted: Boolean)
}
