/*
 * Holds one stored multi-video choice of a perso: a target video plus left, top, right and bottom
 * values. Adapter bundles the column adapters that turn each typed value into its stored Long or
 * String form.
 */
package com.valnezo.pnp.persistence.perso

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.X
import com.valnezo.pnp.Y

data class PersoMultiVideoChoice(
    val persoId: PersoId,
    val targetVideo: VideoUrl,
    val left: X,
    val top: Y,
    val right: X,
    val bottom: Y
) {
    /**
     * trimMargin cuts each line up to its leading pipe and drops the blank first and last lines,
     * so the output starts with "PersoMultiVideoChoice [" and has one field per line.
     */
    override fun toString(): String = """
  |PersoMultiVideoChoice [
  |  persoId: $persoId
  |  targetVideo: $targetVideo
  |  left: $left
  |  top: $top
  |  right: $right
  |  bottom: $bottom
  |]
  """.trimMargin()

    class Adapter(
        val persoIdAdapter: ColumnAdapter<PersoId, Long>,
        val targetVideoAdapter: ColumnAdapter<VideoUrl, String>,
        val leftAdapter: ColumnAdapter<X, Long>,
        val topAdapter: ColumnAdapter<Y, Long>,
        val rightAdapter: ColumnAdapter<X, Long>,
        val bottomAdapter: ColumnAdapter<Y, Long>
    )
}
