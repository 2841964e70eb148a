/*
 * Groups the share-by-email screen's actions, each defaulting to a no-op.
 */
package com.valnezo.pnp.ui.myCreations.email.compose

data class ShareByEmailNavigationCallbacks(
    // Navigation
    val onNavigateUp: () -> Unit = {},
    val onEmailSent: () -> Unit = {},
    val onLogScreenView: () -> Unit = {},


    )
