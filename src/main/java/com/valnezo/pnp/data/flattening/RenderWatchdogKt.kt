@file:JvmName("RenderWatchdogKt")

package com.valnezo.pnp.data.flattening

/**
 * Inclusive: a render at exactly 80.0 percent may keep going, but an equal repeat sample, e.g. 85
 * then 85, counts as stalled and stops it.
 */
const val RENDER_WATCHDOG_KEEP_GOING_FROM_PERCENT = 80.0
const val RENDER_WATCHDOG_RECHECK_MS = 30_000L
const val RENDER_WATCHDOG_TIMEOUT_MS = 500_000L

/**
 * Pure decision rule for the render watchdog: once the time budget is used
 * up, keep going only if the render is at least
 * [RENDER_WATCHDOG_KEEP_GOING_FROM_PERCENT] done and, when a previous
 * sample exists, still advancing past it.
 *
 * @param percent the current overall 0..100 progress.
 * @param previousPercent the value sampled at the previous check, or null
 *        on the first check.
 * @return `true` to keep waiting, `false` to give up now.
 */
fun renderKeepsGoingPastBudget(
    percent: Double,
    previousPercent: Double?,
): Boolean =
    percent >= RENDER_WATCHDOG_KEEP_GOING_FROM_PERCENT &&
        (previousPercent == null || percent > previousPercent)
