/*
 * Groups the navigation actions that the preparing screen wrapper receives.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder.compose

internal data class ReactionRecorderPreparingNavigationCallbacks(
    val onNavigateUp: () -> Unit,
    val onNavigateToHelp: () -> Unit,
)
