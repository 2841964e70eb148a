/*
 * Three item kinds; the adapter maps each to its own row layout.
 */
package com.valnezo.pnp.ui.premium.premiumPage

enum class PremiumItemType {
    MULTI_PASS,
    SINGLE_PASS,
    MORE_PASS
}
