package com.valnezo.pnp.data.flattening

import java.time.Instant

/**
 * The render-stats document, encoded by [toJson] and sent as the
 * `X-PNP-Render-Stats` header.
 *
 *  - `device.os` is `"Android"`; step tools go out as lower-case
 *    [RenderTool] names.
 *  - Durations are seconds as doubles (`totalSeconds` / `renderSeconds`).
 *  - `memory.usedMb` is in MB, or `null` when unknown.
 *  - `convertedImages` is emitted only when > 0.
 */
internal data class RenderStats(
    /** The ffmpeg-kit version in use — `ffmpegKitVersion`. */
    val ffmpegKitVersion: String,
    /** The app version — `appVersion`. */
    val appVersion: String,
    /** Non-identifying device identity + the [DeviceSignals] snapshot. */
    val device: RenderStatsDevice,
    /** When the request was dispatched; start of `totalSeconds`. */
    val dispatchedAt: Instant,
    /** When rendering started — `startedAt` on the wire; start of `renderSeconds`. */
    val renderStartedAt: Instant,
    /** When the measurement was taken — `measuredAt` on the wire. */
    val measuredAt: Instant,
    /** Peak memory in MB, or null if unknown — `memory.usedMb`. */
    val peakMemoryMb: Int?,
    /** Bytes of the produced output file — `outputBytes`. */
    val outputBytes: Long?,
    /**
     * Step timings, or null if none were observed (then `steps` is
     * absent).
     */
    val progress: ProgressView?,
    /** Number of converted images — emitted ONLY when > 0 (`convertedImages`). */
    val convertedImages: Int = 0,
)
