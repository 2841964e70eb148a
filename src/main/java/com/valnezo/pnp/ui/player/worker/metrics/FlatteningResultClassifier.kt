package com.valnezo.pnp.ui.player.worker.metrics

/**
 * Pure classifier: maps how a flattening attempt ended onto a [FlatteningResultCode], together with
 * the measured render time and the output video duration:
 * - a hard composing error → [FlatteningResultCode.RENDER_FAIL]
 * - out of memory → [FlatteningResultCode.HEAP_FAIL]
 * - fell back to server-side flattening → [FlatteningResultCode.FELL_BACK_TO_SERVER]
 * - exceeded the timeout budget → [FlatteningResultCode.TIMEOUT]
 * - success, but rendering took longer than the output video is long → [FlatteningResultCode.SLOW]
 * - otherwise (success) → [FlatteningResultCode.OK]
 */
object FlatteningResultClassifier {
    /**
     * Non-success outcomes ignore both timings. Only SUCCESS can become SLOW or OK.
     */
    fun classify(
        outcome: FlatteningOutcome,
        renderMs: Long?,
        videoDurationMs: Long?,
    ): FlatteningResultCode = when (outcome) {
        FlatteningOutcome.RENDER_FAILED -> FlatteningResultCode.RENDER_FAIL
        FlatteningOutcome.OUT_OF_MEMORY -> FlatteningResultCode.HEAP_FAIL
        FlatteningOutcome.FELL_BACK_TO_SERVER -> FlatteningResultCode.FELL_BACK_TO_SERVER
        FlatteningOutcome.TIMED_OUT -> FlatteningResultCode.TIMEOUT
        FlatteningOutcome.SUCCESS -> if (isSlow(renderMs, videoDurationMs)) {
            FlatteningResultCode.SLOW
        } else {
            FlatteningResultCode.OK
        }
    }

    /**
     * A success is slow when rendering took longer than [videoDurationMs] if that is known and
     * positive, else longer than [FlatteningResultCode.SLOW_ABSOLUTE_MS]. Unknown render time is never slow.
     */
    private fun isSlow(renderMs: Long?, videoDurationMs: Long?): Boolean {
        if (renderMs == null) return false
        // A zero or negative duration counts as unknown and falls back to the absolute ceiling.
        // For example, render 90000 with video 60000 is SLOW, while render 90000 with no duration
        // is OK.
        val duration = videoDurationMs?.takeIf { it > 0 }
        // The comparison is strictly greater, so a render exactly as long as the video, or exactly
        // SLOW_ABSOLUTE_MS, is not slow.
        return if (duration != null) renderMs > duration else renderMs > FlatteningResultCode.SLOW_ABSOLUTE_MS
    }
}
