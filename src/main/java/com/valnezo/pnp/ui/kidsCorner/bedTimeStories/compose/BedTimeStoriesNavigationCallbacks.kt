/*
 * Bundles the navigation actions the bedtime stories wrapper can trigger.
 */
package com.valnezo.pnp.ui.kidsCorner.bedTimeStories.compose

data class BedTimeStoriesNavigationCallbacks(
    val onNavigateUp: () -> Unit
)
