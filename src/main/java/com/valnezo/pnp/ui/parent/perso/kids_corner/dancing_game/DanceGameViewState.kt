/*
 * Immutable state for the dance screen, built by copying. The defaults mean not loading, no dance
 * access and empty free and premium lists.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game

import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_store.DanceStoreItem

data class DanceGameViewState(
        val isLoading: Boolean = false,
        val hasDanceAccess: Boolean = false,
        val freeItemList: List<DanceStoreItem> = arrayListOf(),
        val premiumItemList: List<DanceStoreItem> = arrayListOf()
)
