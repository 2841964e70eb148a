/*
 * Navigation actions for the preparing screen; up navigation does nothing by default.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.compose

internal data class DanceRecorderPreparingNavigationCallbacks(
    val onNavigateUp: () -> Unit = {},
)
