/*
 * Holds one memory-game snapshot; its defaults describe an empty, unstarted game with zero
 * counters, hidden dialogs and null assetUrls.
 */
package com.valnezo.pnp.ui.kidsCorner.memoryGame

import com.valnezo.pnp.AssetUrls

data class MemoryGameState(
    val cards: List<MemoryCard> = emptyList(),
    val currentScore: Int = 0,
    val currentTime: Int = 0,
    val bestTime: Int = 0,
    val isGameStarted: Boolean = false,
    val showStartDialog: Boolean = false,
    val showCongratulationDialog: Boolean = false,
    val assetUrls: AssetUrls? = null
)
