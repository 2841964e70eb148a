/*
 * Two presentation kinds, PREMIUM_PAGE and UPSELL; no behaviour is attached here.
 */
package com.valnezo.pnp.ui.premium.premiumPage

enum class PremiumType {
    PREMIUM_PAGE, UPSELL
}
