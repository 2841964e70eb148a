/*
 * Groups the dance game's navigation actions into one value that the destination builds and the
 * screen receives.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.compose

import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.DanceStoreItem

/**
 * Every callback except onPopBackStack defaults to doing nothing, so only that one must be given.
 */
data class DanceGameNavigationCallbacks(
    val onNavigateUp: () -> Unit = { },
    val onNavigateToRecorder: (selectedItem: DanceStoreItem) -> Unit = { _ -> },
    val onNavigateToDisableDnd: () -> Unit = { },
    val onNavigateToMyDanceDetails: (video: String) -> Unit = { _ -> },
    val onPopBackStack: () -> Unit
)
