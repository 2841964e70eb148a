package com.valnezo.pnp.data.flattening

/** melt's `-progress` line: current frame + percent complete. */
data class MeltProgress(
    val frame: Int,
    val percent: Int,
)
