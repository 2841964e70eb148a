/*
 * Supplies time since boot, including deep sleep, and wall-clock epoch milliseconds.
 */
package com.valnezo.pnp.ui.player.worker.metrics

import android.os.SystemClock

internal class SystemMetricsClock : MetricsClock {
    override fun elapsedMs(): Long = SystemClock.elapsedRealtime()
    override fun epochMs(): Long = System.currentTimeMillis()
}
