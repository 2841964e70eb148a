/*
 * Immutable screen state with one flag, isLoggedIn, which is false unless set.
 */
package com.valnezo.pnp.ui.parent.premium

data class PremiumViewState(
    val isLoggedIn: Boolean = false,
)
