/*
 * Lists the two visual styles the premium tab can take.
 */
package com.valnezo.pnp.ui.premium.premium_page

enum class PremiumTabStyle {
    DEFAULT,
    CHRISTMAS_EVE,
}
