package com.valnezo.pnp.ui.menu.compose

import com.valnezo.pnp.repositories.Access

/**
 * Every callback defaults to a no-op, so callers pass only the actions they handle and any unset
 * entry silently does nothing when triggered.
 */
data class MyAccountNavigationCallbacks(
    val dismiss: () -> Unit = {},
    val navigateToEditProfile: () -> Unit = {},
    val navigateToKidsCorner: (Access) -> Unit = {},
    val navigateToBilling: () -> Unit = {},
    val openHelpCenter: () -> Unit = {},
    val navigateToAppLanguage: () -> Unit = {},
    val navigateToRecipients: () -> Unit = {},
    val navigateToRequestFirstName: () -> Unit = {},
    val navigateToRedeem: () -> Unit = {},
    val navigateToSafetyNotice: () -> Unit = {},
    val navigateToSignIn: () -> Unit = {},
    val navigateToLogin: () -> Unit = {},
    val onRateApp: () -> Unit = {},
    val onShareApp: () -> Unit = {},
    val onOpenWebPage: (String) -> Unit = {},
    val onLogScreenView: (String) -> Unit = {},
)
