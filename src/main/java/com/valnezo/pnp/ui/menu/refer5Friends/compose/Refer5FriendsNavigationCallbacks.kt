/*
 * Bundles the two navigation actions the referral screen wrapper receives.
 */
package com.valnezo.pnp.ui.menu.refer5Friends.compose

data class Refer5FriendsNavigationCallbacks(
    val onNavigateUp: () -> Unit,
    val onNavigateToLogin: () -> Unit
)
