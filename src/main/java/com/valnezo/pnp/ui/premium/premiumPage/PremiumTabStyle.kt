/*
 * Two tab styles, DEFAULT and CHRISTMAS_EVE; no behaviour is attached here.
 */
package com.valnezo.pnp.ui.premium.premiumPage

enum class PremiumTabStyle {
    DEFAULT, CHRISTMAS_EVE
}
