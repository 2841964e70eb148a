package com.valnezo.pnp.ui.kidsCorner.compose

/**
 * Navigation callbacks for the Kids Access screen.
 * 
 * @property onNavigateToLogin Navigate to the login flow
 * @property onNavigateToCreateParentalCode Navigate to the parental code dialog
 * @property onSkipToMainKids Skip to the main kids screen
 * @property onAccessGranted Called when access is granted
 */
data class KidsAccessNavigationCallbacks(
    val onNavigateToLogin: () -> Unit,
    val onNavigateToCreateParentalCode: () -> Unit,
    val onSkipToMainKids: () -> Unit,
    val onAccessGranted: () -> Unit
)
