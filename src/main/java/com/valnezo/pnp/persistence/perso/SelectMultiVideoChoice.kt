/*
 * Pairs a target video with a box bounded by left and right X values and top and bottom Y values;
 * toString prints one per line.
 */
package com.valnezo.pnp.persistence.perso

import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.X
import com.valnezo.pnp.Y

data class SelectMultiVideoChoice(
    val targetVideo: VideoUrl,
    val left: X,
    val top: Y,
    val right: X,
    val bottom: Y,
) {
    override fun toString(): String = """
  |SelectMultiVideoChoice [
  |  targetVideo: $targetVideo
  |  left: $left
  |  top: $top
  |  right: $right
  |  bottom: $bottom
  |]
  """.trimMargin()

}
