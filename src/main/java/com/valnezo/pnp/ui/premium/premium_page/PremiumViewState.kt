/*
 * Holds the premium page state: only login status, false by default.
 */
package com.valnezo.pnp.ui.premium.premium_page

data class PremiumViewState(
    val isLoggedIn: Boolean = false,
)
