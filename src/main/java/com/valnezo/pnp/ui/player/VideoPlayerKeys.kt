/*
 * Defines String key constants, and SAVED_STATE_KEY is internal, so only this module can reference
 * it.
 */
package com.valnezo.pnp.ui.player

internal const val SAVED_STATE_KEY = "VideoPlayerView::SavedStateProvider"
const val OPEN_E_COMMERCE_FOR_RESULTS = "OPEN_E_COMMERCE_FOR_RESULTS"
const val KEY_IS_VIDEO_PLAYED_FIRST_TIME = "KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME"
const val OPEN_VIDEO_DETAILS_FOR_RESULTS = "OPEN_VIDEO_DETAILS_FOR_RESULTS"
