package com.valnezo.pnp.ui.player.worker.metrics

/**
 * Reads the duration (ms) of a media file, or null if it cannot be determined. A null result just
 * means "duration unknown".
 */
fun interface MediaDurationProbe {
    /**
     * The slowness check treats a zero or negative duration the same as null.
     */
    fun durationMs(path: String): Long?
}
