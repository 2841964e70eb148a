/*
 * Carries the decoded navigation arguments into the preparing screen wrapper, with one field per
 * bundle key.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.compose

internal data class DanceRecorderPreparingArgs(
    val videoUrl: String,
    val videoResized: String,
    val ffmpegCmd: String,
    val itemId: Int,
    val backgroundUrl: String,
    val filterUrl: String,
)
