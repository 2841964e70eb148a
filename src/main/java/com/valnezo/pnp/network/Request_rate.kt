/*
 * Records request timestamps in a bounded ring and logs a warning with the recent timestamps when
 * too many requests arrive within a short window.
 */
package com.valnezo.pnp.network

import java.time.Duration
import java.time.Instant
import timber.log.Timber

internal const val countLimit = 40
internal val timeLimit = Duration.ofSeconds(2)
/**
 * Module-wide history shared by every caller that uses the defaults.
 */
private val recentRequests = CircularQueue<Instant>(countLimit)

// Reports a burst when the oldest of the last countLimit requests is younger than timeLimit.
internal fun checkRequestRate(
    recent: CircularQueue<Instant> = recentRequests,
    now: Instant = Instant.now(),
    reportTooMany: (List<Instant>) -> Unit = ::reportTooManyRequests,
): Unit = synchronized(recent) {
    recent.rotate(now)?.let {
        if (Duration.between(it, now) < timeLimit) {
            // For example, if the returned instant is 1.5 s old, then 1.5 s < 2 s, so this
            // reports.
            reportTooMany(recent.snapshot() + now)
            // Clearing means history starts again after each report.
            recent.clear()
        }
    }
}

internal fun reportTooManyRequests(requests: List<Instant>) =
    Timber.e(TooManyRequestsException(requests)) { "Warning during executing request." }
