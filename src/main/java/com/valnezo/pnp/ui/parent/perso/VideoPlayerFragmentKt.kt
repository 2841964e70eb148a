/*
 * Declares private file size limits and public keys for fragment state and results.
 */
package com.valnezo.pnp.ui.parent.perso

private const val FACEBOOK_FILE_SIZE_LIMIT = 100_000

private const val INSTAGRAM_FILE_SIZE_LIMIT = 4_000

const val KEY_IS_VIDEO_PLAYED_FIRST_TIME = "KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME"

const val OPEN_VIDEO_DETAILS_FOR_RESULTS = "OPEN_VIDEO_DETAILS_FOR_RESULTS"
