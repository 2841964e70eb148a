/*
 * Watches how fast requests are issued using one fixed-size queue of recent timestamps shared
 * across the process, and logs an error listing the burst's timestamps when too many arrive too
 * close together.
 */
package com.valnezo.pnp.network

import java.time.Duration
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger("RequestRate")
private val timeLimit = Duration.ofSeconds(2L)
const val COUNT_LIMIT = 40
private val recentRequests: CircularQueue<java.time.Instant> =
    CircularQueue(COUNT_LIMIT)

// Reports when the request that fell out of the queue happened less than timeLimit before this one.
internal fun checkRequestRate(
    recent: CircularQueue<java.time.Instant> = recentRequests,
    now: java.time.Instant = java.time.Instant.now(),
    reportTooMany: (List<java.time.Instant>) -> Unit = ::reportTooManyRequests,
) {
    // Locking on the queue makes rotate, snapshot and clear act as one step for concurrent
    // callers.
    synchronized(recent) {
        recent.rotate(now)?.let { overwritten ->
            val between = Duration.between(overwritten, now)
            // Example: a dropped entry at 10.0 s with now at 11.5 s gives 1.5 s, under the 2 s
            // limit, so a report fires.
            if (between < timeLimit) {
                reportTooMany(recent.snapshot() + now)
                // After clearing, another report can fire only once a fresh run of entries fills
                // the queue again.
                recent.clear()
            }
        }
    }
}

private fun reportTooManyRequests(requests: List<java.time.Instant>) {
    logger.error("Warning during executing request.", TooManyRequestsException(requests))
}
