package com.valnezo.pnp.ui.player.worker.metrics

/**
 * The persistence seam for the metrics history. [FlatteningMetricsHistory] reads it once on creation
 * and writes the whole capped list after every change. [InMemoryFlatteningMetricsStore] is an
 * in-memory implementation.
 */
interface FlatteningMetricsStore {
    /** All persisted records, newest first. */
    fun read(): List<FlatteningMetricsRecord>

    /** Persists [records] (newest first, already bounded/deduped by the history). */
    fun write(records: List<FlatteningMetricsRecord>)
}
