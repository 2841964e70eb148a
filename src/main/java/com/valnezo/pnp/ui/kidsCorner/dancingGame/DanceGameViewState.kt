/*
 * Holds the dance game screen state; by default it is not loading, has no access, and has empty
 * free and premium item lists.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame

import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.DanceStoreItem

data class DanceGameViewState(
    val isLoading: Boolean = false,
    val hasDanceAccess: Boolean = false,
    val freeItemList: List<DanceStoreItem> = ArrayList(),
    val premiumItemList: List<DanceStoreItem> = ArrayList(),
)
