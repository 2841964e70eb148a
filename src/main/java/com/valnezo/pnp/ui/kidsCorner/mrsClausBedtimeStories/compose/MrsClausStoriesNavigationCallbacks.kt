/*
 * Bundles the navigation actions that the stories screen hands back to its host.
 */
package com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories.compose

data class MrsClausStoriesNavigationCallbacks(
    val onNavigateUp: () -> Unit
)
