package com.valnezo.pnp.ui.player.worker

/**
 * Pure string rewrites of MLT XML timelines and helpers for the image sequences they reference.
 */

internal const val SEQUENCE_BATCH_SIZE = 8

/** Zero-padded frame-number token in image sequence urls, e.g. `%05d`. */
private val SEQUENCE_TOKEN = Regex("%0\\d+d")

/**
 * Remote url of one sequence frame: unescapes `&amp;` and replaces the token with [remoteIndex]
 * zero-padded to the token's width.
 */
internal fun sequenceFrameUrl(ref: ImageSequenceRef, remoteIndex: Int): String {
    // Width comes from the token, e.g. `%05d` gives 5, so index 42 becomes `00042`. If the digits
    // don't parse, width 1 means no padding. padStart never truncates: 123456 stays six digits.
    val width = ref.token.removePrefix("%0").removeSuffix("d").toIntOrNull() ?: 1
    return ref.url.replace("&amp;", "&")
        .replace(ref.token, remoteIndex.toString().padStart(width, '0'))
}

/**
 * Local file pattern for a cached sequence in [dirPath]. The extension is the source url's
 * (without any query), `png` if it has none.
 */
internal fun localSequencePattern(dirPath: String, ref: ImageSequenceRef): String {
    // Query stripped before the extension: `…/f_%05d.jpg?s=1` gives `jpg`. A last path segment
    // without a dot gets `png`. The token stays in the pattern so it matches names from
    // localSequenceFrameName.
    val ext = ref.url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "png")
    return "$dirPath/frame_${ref.token}.$ext"
}

/** Local file name of one cached frame, same extension as [localSequencePattern]. */
internal fun localSequenceFrameName(ref: ImageSequenceRef, index: Int): String {
    val width = ref.token.removePrefix("%0").removeSuffix("d").toIntOrNull() ?: 1
    val ext = ref.url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "png")
    return "frame_${index.toString().padStart(width, '0')}.$ext"
}

/** A sequence url and the frame-number token found in it. */
internal data class ImageSequenceRef(val url: String, val token: String)

internal fun partitionImageSequences(urls: List<String>): Pair<List<String>, List<ImageSequenceRef>> {
    val sequences = mutableListOf<ImageSequenceRef>()
    val plain = mutableListOf<String>()
    for (url in urls) {
        // Only the first token match is recorded. sequenceFrameUrl then replaces every occurrence
        // of that exact token string.
        val token = SEQUENCE_TOKEN.find(url)?.value
        if (token != null) sequences += ImageSequenceRef(url, token) else plain += url
    }
    return plain to sequences
}

private fun serviceProperty(name: String) = """<property name="mlt_service">$name</property>"""

/**
 * Switches every `pixbuf` producer to `qimage`. Returns the rewritten xml and the number of
 * producers switched.
 */
internal fun rewritePixbufProducers(xml: String): Pair<String, Int> {
    val from = serviceProperty("pixbuf")
    // Splitting on n non-overlapping occurrences yields n + 1 parts, e.g. "a X b X c" gives 3
    // parts and 2 occurrences.
    val occurrences = xml.split(from).size - 1
    if (occurrences == 0) return xml to 0
    return xml.replace(from, serviceProperty("qimage")) to occurrences
}

internal const val SEQUENCE_FRAME_CAP = 2000
/**
 * The backreference makes `<producer` close at `</producer>` and `<chain` at `</chain>`. The lazy
 * match stops at the first such closing tag.
 */
private val PRODUCER_BLOCK = Regex("<(producer|chain)\\b[^>]*>[\\s\\S]*?</\\1>")
private val RESOURCE_VALUE = Regex("""<property name="resource">([^<]*)</property>""")

/**
 * Resources of the producer/chain blocks whose text is `INVALID`. Empty unless the timeline has a
 * `qtext` producer or such a text at all.
 */
internal fun invalidStampedResources(xml: String): List<String> {
    // Cheap whole-document check so timelines without qtext or INVALID skip the block scan.
    if (!xml.contains(serviceProperty("qtext")) &&
        !xml.contains("""<property name="text">INVALID</property>""")
    ) return emptyList()
    return PRODUCER_BLOCK.findAll(xml).mapNotNull { match ->
        if (!match.value.contains("""<property name="text">INVALID</property>""")) {
            return@mapNotNull null
        }
        // A matching block with no resource property contributes nothing.
        RESOURCE_VALUE.find(match.value)?.groupValues?.get(1)
    }.toList()
}

internal val PROBEABLE_VIDEO_EXTENSIONS = setOf("mp4", "mov", "m4v")
private val META_WIDTH = Regex("""<property name="meta\.media\.width">(\d+)</property>""")
private val META_HEIGHT = Regex("""<property name="meta\.media\.height">(\d+)</property>""")

/**
 * A local video producer block with its position in the xml, its baked
 * `meta.media.width/height` and its resource path.
 */
internal data class VideoMetaCandidate(
    val range: IntRange,
    val block: String,
    val width: Int,
    val height: Int,
    val absPath: String,
)

/**
 * Every producer/chain block whose resource is an absolute path with a probeable video extension
 * and that bakes numeric `meta.media.width/height`.
 */
internal fun videoMetaCandidates(xml: String): List<VideoMetaCandidate> =
    PRODUCER_BLOCK.findAll(xml).mapNotNull { match ->
        val block = match.value
        val path = RESOURCE_VALUE.find(block)?.groupValues?.get(1) ?: return@mapNotNull null
        // Only absolute local paths qualify; remote and relative resources are skipped.
        if (!path.startsWith("/")) return@mapNotNull null
        // A path without a dot gives an empty extension and is rejected. Lowercasing lets `MP4`
        // match.
        val ext = path.substringAfterLast('.', "").lowercase()
        if (ext !in PROBEABLE_VIDEO_EXTENSIONS) return@mapNotNull null
        val width = META_WIDTH.find(block)?.groupValues?.get(1)?.toIntOrNull() ?: return@mapNotNull null
        val height = META_HEIGHT.find(block)?.groupValues?.get(1)?.toIntOrNull() ?: return@mapNotNull null
        VideoMetaCandidate(match.range, block, width, height, path)
    }.toList()

/**
 * Writes the given dimensions into the block's `meta.media.width/height` and stream 0's codec
 * dimensions, and switches `avformat-novalidate` to `avformat`.
 */
internal fun healVideoMetaBlock(block: String, width: Int, height: Int): String {
    var healed = META_WIDTH.replace(block, """<property name="meta.media.width">$width</property>""")
    healed = META_HEIGHT.replace(healed, """<property name="meta.media.height">$height</property>""")
    // The codec dimensions are overwritten only where they already exist with digits. Missing
    // properties are not added.
    healed = Regex("""<property name="meta\.media\.0\.codec\.width">\d+</property>""")
        .replace(healed, """<property name="meta.media.0.codec.width">$width</property>""")
    healed = Regex("""<property name="meta\.media\.0\.codec\.height">\d+</property>""")
        .replace(healed, """<property name="meta.media.0.codec.height">$height</property>""")
    return healed.replace(serviceProperty("avformat-novalidate"), serviceProperty("avformat"))
}

/** Apply healed blocks in reverse range order, so earlier offsets stay valid while editing. */
internal fun applyVideoMetaHeals(
    xml: String,
    healed: List<Pair<VideoMetaCandidate, Pair<Int, Int>>>,
): String {
    if (healed.isEmpty()) return xml
    val out = StringBuilder(xml)
    for ((candidate, dims) in healed.sortedByDescending { it.first.range.first }) {
        // IntRange is inclusive but StringBuilder.replace takes an exclusive end, hence the +1.
        // Ranges must come from this same xml and must not overlap.
        out.replace(
            candidate.range.first,
            candidate.range.last + 1,
            healVideoMetaBlock(candidate.block, dims.first, dims.second),
        )
    }
    return out.toString()
}
