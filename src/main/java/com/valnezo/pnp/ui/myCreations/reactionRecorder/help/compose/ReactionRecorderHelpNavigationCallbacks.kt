/*
 * Bundles the help screen's two navigation actions into one value.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder.help.compose

data class ReactionRecorderHelpNavigationCallbacks(
    val onNavigateUp: () -> Unit,
    val onShowHelpCenter: () -> Unit,
)
