/*
 * Bundles the navigation actions the singing lessons screen can trigger.
 */
package com.valnezo.pnp.ui.kidsCorner.singingLessons.compose

data class SingingLessonsNavigationCallbacks(
    val onNavigateUp: () -> Unit,
)
