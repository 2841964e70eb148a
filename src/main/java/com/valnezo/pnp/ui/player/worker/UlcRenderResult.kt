/*
 * Holds one render command's outcome, optional progress and peak memory, and a converted-image
 * count defaulting to zero.
 */
package com.valnezo.pnp.ui.player.worker

import com.valnezo.pnp.data.flattening.ProgressView
import java.time.Instant

data class UlcRenderResult(
    val outcome: RenderCommandOutcome,
    val progress: ProgressView?,
    val startedAt: Instant,
    val peakMemoryMb: Int?,
    val convertedImages: Int = 0,
)
