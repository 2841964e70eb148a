/*
 * Bundles the two navigation actions the activities screen can trigger.
 */
package com.valnezo.pnp.ui.menu.activities.compose

data class ActivitiesNavigationCallbacks(
    val onNavigateUp: () -> Unit,
    val onNavigateToUpsell: () -> Unit
)
