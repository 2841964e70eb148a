/*
 * Carries an int range, a text block, declared width and height, and a path.
 */
package com.valnezo.pnp.ui.player.worker

internal data class VideoMetaCandidate(
    val range: IntRange,
    val block: String,
    val declaredWidth: Int,
    val declaredHeight: Int,
    val path: String,
)
