package com.valnezo.pnp.data.flattening

import java.util.Locale

// `-progress2` is melt's machine-readable progress mode; `-silent` is swapped for it so that
// progress lines are emitted.
private const val MELT_PROGRESS2 = "-progress2"

private const val MELT_SILENT = "-silent"

// MLT emits progress lines with a running frame count and percent.
private val MELT_PROGRESS_LINE = Regex("""Current Frame:\s*(\d+),\s*percentage:\s*(\d+)""")

// A melt run whose last reported percent stays below this counts as truncated.
private const val MELT_COMPLETE_PERCENT = 95

/**
 * Returns the render argv with melt's `-silent` flipped to machine-readable `-progress2`.
 * Appends `-progress2` when the argv has neither `-silent` nor `-progress2`.
 */
fun withMeltProgress(argv: List<String>): List<String> =
    when {
        // Every -silent is swapped in place, so the rest of the argument order is kept.
        MELT_SILENT in argv -> argv.map { if (it == MELT_SILENT) MELT_PROGRESS2 else it }
        MELT_PROGRESS2 in argv -> argv
        else -> argv + MELT_PROGRESS2
    }

/**
 * Extracts ffmpeg's forced frame count (`-frames:v N` or `-vframes N`) from a command, when
 * present and positive.
 */
fun ffmpegFrameLimit(argv: List<String>): Int? {
    val i = argv.indexOfFirst { it == "-frames:v" || it == "-vframes" }
    if (i < 0) return null
    // Only the first such flag counts; a missing, non-numeric, zero or negative value gives null.
    return argv.getOrNull(i + 1)?.toIntOrNull()?.takeIf { it > 0 }
}

/**
 * Parses one melt progress line into a (frame, percent) tick, or null when that
 * line isn't a progress update. Percent is capped at 100.
 */
fun parseMeltProgress(line: String): MeltProgress? {
    val match = MELT_PROGRESS_LINE.find(line) ?: return null
    val frame = match.groupValues[1].toInt()
    val percent = match.groupValues[2].toInt().coerceAtMost(100)
    return MeltProgress(frame, percent)
}

/**
 * Pulls the project's own local resources out of a melt MLT project. Pure: feed it the
 * project XML and the job's working directory.
 *
 * A leading scheme prefix before a `/` path is stripped. Only resources under [workDir] are
 * kept, frame sequences (a `%0Nd` printf pattern) are dropped, and the result is deduped.
 */
fun localResources(
    xml: String,
    workDir: String,
): List<String> =
    RESOURCE_PROPERTY
        .findAll(xml)
        .map { it.groupValues[1].trim().replace(LEGACY_AVFILTER_PREFIX, "") }
        .filter { it.startsWith("$workDir/") && FRAME_SEQUENCE.containsMatchIn(it).not() }
        .distinct()
        .toList()

/**
 * Captures only a resource written as one text node; surrounding whitespace is trimmed afterwards.
 */
private val RESOURCE_PROPERTY = Regex("""<property\s+name="resource"\s*>([^<]+)</property>""")

/**
 * Matches printf patterns such as %d or %05d, which mark image-sequence resources.
 */
private val FRAME_SEQUENCE = Regex("""%\d*d""")

/**
 * The lookahead keeps the slash: "x-y:/w/a.mp4" becomes "/w/a.mp4", while "x:rel" is left
 * unchanged.
 */
private val LEGACY_AVFILTER_PREFIX = Regex("""^[a-z-]+:(?=/)""")

/**
 * True when melt stopped short of the end of the project — its last progress line never
 * reached [MELT_COMPLETE_PERCENT].
 */
fun isTruncatedMeltRun(lastPercent: Int?): Boolean = lastPercent != null && lastPercent < MELT_COMPLETE_PERCENT

/**
 * Out-of-range input is clamped, so 150.0 gives "100.0%". Locale.ROOT keeps '.' as the decimal
 * separator.
 */
fun formatPercent(percent: Double): String {
    val clamped = percent.coerceIn(0.0, 100.0)
    return String.format(Locale.ROOT, "%.1f%%", clamped)
}
