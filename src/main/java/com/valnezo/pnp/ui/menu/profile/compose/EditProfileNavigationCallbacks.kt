package com.valnezo.pnp.ui.menu.profile.compose

/**
 * Navigation callbacks for Edit Profile screen.
 */
data class EditProfileNavigationCallbacks(
    val onNavigateUp: () -> Unit = {},
    val onNavigateToParentalCode: () -> Unit = {},
    val onLogout: () -> Unit = {},
    val onLogScreenView: (String) -> Unit = {},
)
