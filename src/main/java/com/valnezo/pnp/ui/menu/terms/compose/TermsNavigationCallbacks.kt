/*
 * Bundles the one callback the terms screen uses to navigate up.
 */
package com.valnezo.pnp.ui.menu.terms.compose

data class TermsNavigationCallbacks(
    val onNavigateUp: () -> Unit
)
