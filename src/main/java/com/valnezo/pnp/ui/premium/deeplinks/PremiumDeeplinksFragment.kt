package com.valnezo.pnp.ui.premium.deeplinks

/**
 * Saved-state key set to true on the previous back-stack entry after a successful purchase.
 */
const val OPEN_E_COMMERCE_FOR_RESULTS = "OPEN_E_COMMERCE_FOR_RESULTS"
