/*
 * Groups two navigation actions, each a no-op unless the caller supplies one.
 */
package com.valnezo.pnp.ui.kidsafe.compose

data class KidSafeNavigationCallbacks(
    val onNavigateToKidsCorner: () -> Unit = {},
    val onNavigateToParentCorner: () -> Unit = {},
)
