/*
 * Abstracts two millisecond time sources, elapsed and epoch, behind one injectable interface.
 */
package com.valnezo.pnp.ui.player.worker.metrics

interface MetricsClock {
    fun elapsedMs(): Long
    fun epochMs(): Long
}
