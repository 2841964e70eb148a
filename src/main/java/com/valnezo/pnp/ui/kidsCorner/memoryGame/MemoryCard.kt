/*
 * Holds one memory card's index, image id, state and flip flag; new cards default to state 0 and
 * unflipped.
 */
package com.valnezo.pnp.ui.kidsCorner.memoryGame

data class MemoryCard(
    val index: Int,
    val imageId: Int,
    val state: Int = 0,
    val isFlipped: Boolean = false
)
