package com.valnezo.pnp.ui.player.worker.metrics

/** [FlatteningMetricsStore] backed by a field, without touching the filesystem. [writeCount] counts
 * persists. */
class InMemoryFlatteningMetricsStore(initial: List<FlatteningMetricsRecord> = emptyList()) : FlatteningMetricsStore {
    /**
     * This counts every write, including writes that change nothing, such as an update() whose id
     * was not found.
     */
    var writeCount: Int = 0
        private set
    /**
     * read() returns this same list reference, which is initial until the first write.
     */
    private var records: List<FlatteningMetricsRecord> = initial

    override fun read(): List<FlatteningMetricsRecord> = records

    override fun write(records: List<FlatteningMetricsRecord>) {
        this.records = records
        writeCount += 1
    }
}
