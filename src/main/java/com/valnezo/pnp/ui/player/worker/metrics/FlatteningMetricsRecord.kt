package com.valnezo.pnp.ui.player.worker.metrics

import kotlinx.serialization.Serializable

// One attempt at flattening, scoped to a single personalization.
//
// Derived values like renderDeltaRamMb and resolutionLabel are computed on the fly.
@Serializable
data class FlatteningMetricsRecord(
    val id: String,
    val startedAtEpochMs: Long,
    val persoId: Long,
    val flow: FlatteningFlow,

    val meltCount: Int,
    val renderMs: Long? = null,
    val uploadMs: Long? = null,
    val endToEndMs: Long? = null,
    val videoDurationMs: Long? = null,

    // RAM usage in megabytes.
    val baselineRamMb: Int? = null,
    val peakRamMb: Int? = null,

    // Device facts.
    val cores: Int = 0,
    val deviceRamGb: Double = 0.0,
    val deviceModel: String = "",

    // Encode geometry.
    val width: Int? = null,
    val height: Int? = null,

    // Per-segment encode stats.
    val segments: List<SegmentMetrics> = emptyList(),

    val result: FlatteningResultCode = FlatteningResultCode.IN_PROGRESS,
    val resultOverridden: Boolean = false,
) {
    // Derived values below.
    val renderDeltaRamMb: Int? get() {
        // This is null if either reading is missing, and negative when the peak is below the
        // baseline.
        val p = peakRamMb ?: return null
        val b = baselineRamMb ?: return null
        return p - b
    }

    val renderRealTimeRatio: Double? get() {
        val r = renderMs ?: return null
        val d = videoDurationMs ?: return null
        // A zero or negative duration yields null instead of a Double division giving Infinity or
        // NaN. For example, 30000 ms of render over a 60000 ms video gives 0.5.
        if (d <= 0L) return null
        return r.toDouble() / d.toDouble()
    }

    // Buckets by the shorter side of the encode geometry.
    val resolutionLabel: String get() {
        if (width == null || height == null) return UNKNOWN
        // Buckets use the shorter side, so 1920x1080 and 1080x1920 both give "1080p", and 1280x720
        // gives "720p". A zero side gives UNKNOWN.
        return when (minOf(width, height)) {
            in 0 until 1 -> UNKNOWN
            in 1 until 480 -> "432p"
            in 480 until 900 -> "720p"
            else -> "1080p"
        }
    }

    val aspectLabel: String get() = when {
        width == null || height == null -> UNKNOWN
        // Only orientation is compared, so any frame wider than tall is labelled "16:9" whatever
        // its real ratio.
        width > height -> "16:9"
        height > width -> "9:16"
        else -> "1:1"
    }

    val geometryLabel: String get() = when {
        width == null || height == null -> UNKNOWN
        else -> "${width}x$height"
    }

    companion object {
        const val UNKNOWN: String = "?"
    }
}
