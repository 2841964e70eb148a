/*
 * Declares player constants: two key strings and two size limits that only this file can see.
 */
package com.valnezo.pnp.ui.player

private const val FACEBOOK_FILE_SIZE_LIMIT = 100000
private const val INSTAGRAM_FILE_SIZE_LIMIT = 4000
const val OPEN_VIDEO_DETAILS_FOR_RESULTS = "OPEN_VIDEO_DETAILS_FOR_RESULTS"
const val KEY_IS_VIDEO_PLAYED_FIRST_TIME = "KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME"
