/*
 * Bundles the two navigation actions the memory game screen can trigger.
 */
package com.valnezo.pnp.ui.kidsCorner.memoryGame.compose

data class MemoryGameNavigationCallbacks(
    val onNavigateUp: () -> Unit,
    val onQuit: () -> Unit,
)
