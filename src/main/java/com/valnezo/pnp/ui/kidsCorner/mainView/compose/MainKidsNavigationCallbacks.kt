/*
 * Bundles the kids-corner main screen's navigation and audio actions into one value, so a caller
 * must supply every handler when building it.
 */
package com.valnezo.pnp.ui.kidsCorner.mainView.compose

/**
 * No callback has a default; only onPlayAudio takes an argument, an Int.
 */
data class MainKidsNavigationCallbacks(
    val onNavigateToSantaMessages: () -> Unit,
    val onNavigateToAdventCalendar: () -> Unit,
    val onNavigateToBedtimeStories: () -> Unit,
    val onNavigateToMemoryGame: () -> Unit,
    val onNavigateToElfGame: () -> Unit,
    val onNavigateToDanceGame: () -> Unit,
    val onNavigateToSingingLessons: () -> Unit,
    val onNavigateToMrsClausStories: () -> Unit,
    val onSwitchToParentMode: () -> Unit,
    val onPlayAudio: (Int) -> Unit,
)
