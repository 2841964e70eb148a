package com.valnezo.pnp.ui.player

/**
 * Compute the "x%" string displayed next to the flattening progress bar.
 *
 * @param elapsedMs    elapsed time since flattening started (negative values clamped to 0)
 * @param estimateMs   estimated total flattening duration (non-positive returns "")
 * @return a label like "42%", or "" when the estimate is unusable or already reached
 */
fun flatteningEstimateLabel(elapsedMs: Long, estimateMs: Long): String {
    if (estimateMs <= 0) return ""
    // Multiplying before dividing keeps precision; 4_500 of 10_000 ms gives 45, truncated.
    val pct = elapsedMs.coerceAtLeast(0) * 100 / estimateMs
    if (pct >= 100) return ""
    return "$pct%"
}
