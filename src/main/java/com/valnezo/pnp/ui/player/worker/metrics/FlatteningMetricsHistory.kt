package com.valnezo.pnp.ui.player.worker.metrics

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The in-memory metrics history, newest at the front: bounded ([maxRecords]) and persisted through a
 * [FlatteningMetricsStore] after every change. A [StateFlow] so a diagnostics screen can collect
 * [records] live and export the whole table.
 *
 * Thread-safe: every mutation is a read-modify-write of the flow's `value` funnelled through [mutate]
 * under a lock, so concurrent mutations cannot interleave and lose an update. The store write is part
 * of the same critical section, so what is persisted always matches the published value.
 */
class FlatteningMetricsHistory(
    private val store: FlatteningMetricsStore,
    private val maxRecords: Int = DEFAULT_MAX_RECORDS,
) {
    private val lock = Any()
    /**
     * The store is read only once, here. After that the flow value is the source of truth and the
     * store only receives writes.
     */
    private val _records = MutableStateFlow(store.read())
    val records: StateFlow<List<FlatteningMetricsRecord>> = _records.asStateFlow()

    fun all(): List<FlatteningMetricsRecord> = _records.value

    fun find(id: String): FlatteningMetricsRecord? = _records.value.firstOrNull { it.id == id }

    /** Inserts [record] at the front, or replaces the record with the same id in place; capped to [maxRecords], persisted. */
    fun upsert(record: FlatteningMetricsRecord) = mutate { current ->
        val existing = current.indexOfFirst { it.id == record.id }
        // Replacing an existing id keeps its position. Only a new id goes to the front, where
        // take() can push the oldest record off the end.
        val withoutDuplicate = if (existing >= 0) current.toMutableList().apply { set(existing, record) } else listOf(record) + current
        withoutDuplicate.take(maxRecords)
    }

    /**
     * Applies a pure [transform] to the record with [id] in ONE read-modify-write and returns whether a
     * record was found. Prefer this over find-then-upsert for a single-field change: the read-modify-
     * write is inside the lock, so a concurrent mutation cannot land between read and write and have
     * its change silently overwritten.
     */
    fun update(id: String, transform: (FlatteningMetricsRecord) -> FlatteningMetricsRecord): Boolean {
        var updated = false
        // The lambda runs synchronously inside the lock, so updated is set before the return
        // below. When no id matches, the unchanged list is still published and written.
        mutate { current ->
            val index = current.indexOfFirst { it.id == id }
            if (index < 0) current else {
                updated = true
                current.toMutableList().apply { set(index, transform(get(index))) }
            }
        }
        return updated
    }

    /**
     * Replaces the pipeline-classified result of the record with [id] and flags it as user-decided.
     * Returns whether a record was found.
     */
    fun overrideResult(id: String, result: FlatteningResultCode): Boolean =
        update(id) { record -> record.copy(result = result, resultOverridden = true) }

    /**
     * Converts every [FlatteningResultCode.IN_PROGRESS] record whose id is NOT in [excludedIds] to
     * [FlatteningResultCode.CRASH] and returns how many were converted.
     *
     * Pass the ids of work that is still running, so only stranded records are marked. With the
     * default empty set every in-progress record is converted (use it only when nothing is running).
     */
    fun markInterruptedAsCrashed(excludedIds: Set<String> = emptySet()): Int {
        var converted = 0
        // A record whose id is in excludedIds keeps IN_PROGRESS. converted counts only the records
        // that changed.
        mutate { current ->
            current.map { record ->
                if (record.result == FlatteningResultCode.IN_PROGRESS && record.id !in excludedIds) {
                    converted++
                    record.copy(result = FlatteningResultCode.CRASH)
                } else record
            }
        }
        return converted
    }

    /** Empties the history. */
    fun clear() = mutate { emptyList() }

    /**
     * Applies [transform] to the current list, publishes the result, and persists it, all under
     * [lock] as ONE atomic step. Every public mutator funnels through here so they cannot interleave.
     */
    private fun mutate(transform: (List<FlatteningMetricsRecord>) -> List<FlatteningMetricsRecord>) {
        // The store write is inside the lock, so a slow store delays every other mutator. The new
        // value is published before it is persisted.
        synchronized(lock) {
            val updated = transform(_records.value)
            _records.value = updated
            store.write(updated)
        }
    }

    companion object {
        /** Default cap on the number of kept records. */
        const val DEFAULT_MAX_RECORDS = 50
    }
}
