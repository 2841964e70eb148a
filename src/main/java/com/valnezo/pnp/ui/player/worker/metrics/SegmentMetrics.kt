/*
 * Serializable per-segment result with render time and exit code; output size defaults to zero and
 * upload fields to null.
 */
package com.valnezo.pnp.ui.player.worker.metrics

import kotlinx.serialization.Serializable

@Serializable
data class SegmentMetrics(
    val index: Int,
    val kind: SegmentKind,
    val label: String,
    val renderMs: Long,
    val exitCode: Int,
    val outputBytes: Long = 0,
    val uploadKey: String? = null,
    val uploadMs: Long? = null,
    val uploadCode: Int? = null,
)
