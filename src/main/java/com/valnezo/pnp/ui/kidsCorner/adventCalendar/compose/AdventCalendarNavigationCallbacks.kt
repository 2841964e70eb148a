/*
 * Bundles the navigation actions passed to the Advent Calendar screen. Its only action navigates
 * up.
 */
package com.valnezo.pnp.ui.kidsCorner.adventCalendar.compose

data class AdventCalendarNavigationCallbacks(
    val onNavigateUp: () -> Unit,
)
