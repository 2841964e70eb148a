package com.valnezo.pnp.ui.player.worker.metrics

/**
 * Renders [FlatteningMetricsRecord]s as a tab-separated table ready to paste into a spreadsheet, as
 * one row per flattening.
 *
 * An **empty** value means the cell could not be determined (the data is absent), never that the test
 * failed: e.g. a missing render-delta or Peak RAM stays blank, and a `?` dimension is rendered blank
 * rather than the on-screen placeholder.
 */
object FlatteningMetricsExport {
    /** Tab, so pasting into a spreadsheet splits into columns. */
    const val SEPARATOR: String = "\t"

    /**
     * Order must match the cells built in row(); adding or moving a column means changing both
     * lists, or values land under the wrong header.
     */
    val HEADERS: List<String> = listOf(
        "Timestamp",
        "Perso ID",
        "Flow",
        "Device",
        "Cores",
        "Device RAM (GB)",
        "Resolution",
        "Aspect",
        "Geometry",
        "Melts",
        "Render (s)",
        "Upload (s)",
        "End-to-end (s)",
        "Video (s)",
        "Render / real time",
        "Baseline RAM (MB)",
        "Peak RAM (MB)",
        "Render delta RAM (MB)",
        "Result"
    )

    fun headerRow(): String = HEADERS.joinToString(SEPARATOR)

    /**
     * One tab-separated data row for [record]. [formatTimestamp] maps the record's start epoch to a
     * display string.
     */
    fun row(record: FlatteningMetricsRecord, formatTimestamp: (Long) -> String): String {
        // A zero core count or zero RAM is treated as unknown and left blank, not printed as 0.
        val cells = listOf(
            formatTimestamp(record.startedAtEpochMs),
            record.persoId.toString(),
            record.flow.name,
            record.deviceModel,
            record.cores.takeIf { it > 0 }?.toString().orEmpty(),
            record.deviceRamGb.takeIf { it > 0.0 }?.let { oneDecimal(it) }.orEmpty(),
            record.resolutionLabel.orBlankIfUnknown(),
            record.aspectLabel.orBlankIfUnknown(),
            record.geometryLabel.orBlankIfUnknown(),
            record.meltCount.toString(),
            record.renderMs.seconds(),
            record.uploadMs.seconds(),
            record.endToEndMs.seconds(),
            record.videoDurationMs.seconds(),
            record.renderRealTimeRatio?.let { twoDecimals(it) }.orEmpty(),
            record.baselineRamMb?.toString().orEmpty(),
            record.peakRamMb?.toString().orEmpty(),
            record.renderDeltaRamMb?.toString().orEmpty(),
            record.result.token
        )
        return cells.joinToString(SEPARATOR)
    }

    /** The whole export: a header row plus one row per record, in the order supplied. */
    fun table(records: List<FlatteningMetricsRecord>, formatTimestamp: (Long) -> String): String =
        (listOf(headerRow()) + records.map { row(it, formatTimestamp) }).joinToString("\n")

    /**
     * The per-segment breakdown for ONE flattening as a second tab-separated table (ready to paste
     * beneath the summary), or `""` when the flattening has no segments.
     */
    fun segmentTable(record: FlatteningMetricsRecord): String {
        // Returns an empty string rather than a header-only table, so nothing is pasted for a
        // flattening without segments.
        if (record.segments.isEmpty()) return ""
        val headers = listOf(
            "Segment",
            "Kind",
            "Encoder",
            "Render (s)",
            "Exit",
            "Size (KB)",
            "Asset key",
            "Upload (s)",
            "Upload code"
        )
        // Size uses integer division, so it rounds down: 1536 bytes shows as "1".
        val rows = record.segments.map { segment ->
            listOf(
                segment.index.toString(),
                segment.kind.name,
                segment.label,
                segment.renderMs.seconds(),
                segment.exitCode.toString(),
                (segment.outputBytes / 1024).toString(),
                segment.uploadKey.orEmpty(),
                segment.uploadMs.seconds(),
                segment.uploadCode?.toString().orEmpty()
            ).joinToString(SEPARATOR)
        }
        return (listOf(headers.joinToString(SEPARATOR)) + rows).joinToString("\n")
    }

    /** A millisecond value as seconds to one decimal, blank when unknown. 1000ms → "1.0". */
    internal fun Long?.seconds(): String = this?.let { oneDecimal(it / 1000.0) }.orEmpty()

    /**
     * A double to one decimal place without locale-dependent formatting (no `String.format`).
     * Rounds to 1dp by scaling, so `1666.6` → "1666.6" and `2.06` → "2.1".
     */
    internal fun decimal(value: Double): String = oneDecimal(value)

    /**
     * "?" is the on-screen placeholder for an unknown label, so it becomes an empty cell here.
     */
    private fun String.orBlankIfUnknown(): String = if (this == "?") "" else this

    /** To one decimal (seconds) / two decimals (the real-time ratio). */
    private fun oneDecimal(value: Double): String = fixedPoint(value, decimals = 1)

    private fun twoDecimals(value: Double): String = fixedPoint(value, decimals = 2)

    /** Fixed formatting without String.format: scale, round to the nearest integer, re-place the dot. */
    private fun fixedPoint(value: Double, decimals: Int): String {
        // scale is 10^decimals, so 10 for one decimal and 100 for two. Only 1 and 2 are passed in.
        var scale = 1L
        repeat(decimals) { scale *= 10L }
        // Rounds the magnitude and adds the sign back afterwards, so -2.06 gives "-2.1" exactly as
        // 2.06 gives "2.1".
        val scaled = Math.round(kotlin.math.abs(value) * scale)
        val sign = if (value < 0) "-" else ""
        val whole = scaled / scale
        // padStart keeps leading zeros in the fraction: 1.05 at two decimals scales to 105, giving
        // whole 1 and frac "05", so "1.05" rather than "1.5".
        val frac = (scaled % scale).toString().padStart(decimals, '0')
        return "$sign$whole.$frac"
    }
}
