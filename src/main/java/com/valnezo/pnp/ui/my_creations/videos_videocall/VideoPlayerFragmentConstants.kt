/*
 * Holds string keys for video detail results and first-play tracking, plus per-app file size
 * limits.
 */
package com.valnezo.pnp.ui.my_creations.videos_videocall

const val OPEN_VIDEO_DETAILS_FOR_RESULTS: String = "OPEN_VIDEO_DETAILS_FOR_RESULTS"
private const val INSTAGRAM_FILE_SIZE_LIMIT = 4000
private const val FACEBOOK_FILE_SIZE_LIMIT = 100000

const val KEY_IS_VIDEO_PLAYED_FIRST_TIME: String = "KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME"
