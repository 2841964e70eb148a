/*
 * Holds whether the user is logged in for the premium page.
 */
package com.valnezo.pnp.ui.premium.premiumPage

data class PremiumViewState(
    val isLoggedIn: Boolean = false,
)
