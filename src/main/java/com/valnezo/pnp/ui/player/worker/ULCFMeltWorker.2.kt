package com.valnezo.pnp.ui.player.worker

/** Upper bound, in UTF-8 bytes, for melt diagnostic output. */
internal const val MELT_DIAGNOSTIC_MAX_BYTES = 2000

/** Supported ABI for the embedded melt native runtime. */
internal const val MELT_REQUIRED_ABI = "arm64-v8a"

/** Appended to text that was cut by [truncateToUtf8Bytes]. */
internal const val MELT_TRUNCATION_MARKER = "\u2026[truncated]"

/** Whether the supplied device ABI list includes the ABI our melt runtime targets. */
internal fun isMeltSupportedAbi(supportedAbis: List<String>): Boolean =
    supportedAbis.contains(MELT_REQUIRED_ABI)

/**
 * Cuts [text] to at most [maxBytes] UTF-8 bytes without splitting a multi-byte
 * character, appending [MELT_TRUNCATION_MARKER] when anything was removed.
 */
internal fun truncateToUtf8Bytes(text: String, maxBytes: Int): String {
    val bytes = text.toByteArray(Charsets.UTF_8)
    if (bytes.size <= maxBytes) {
        return text
    }
    // Since bytes.size > maxBytes here, cut is always a valid index; coerceIn only guards against
    // a negative maxBytes.
    var cut = maxBytes.coerceIn(0, bytes.size)
    // Step back over continuation bytes (10xxxxxx) so the cut lands on a character boundary.
    while (cut > 0 && (bytes[cut].toInt() and 0xC0) == 0x80) {
        cut--
    }
    // The marker is added after the cut, so the result can exceed maxBytes by the marker's own
    // UTF-8 size.
    return String(bytes, 0, cut, Charsets.UTF_8) + MELT_TRUNCATION_MARKER
}

/**
 * Keeps the most recent [lines] whose combined UTF-8 size fits in [maxBytes].
 * The newest line is always kept (truncated if needed); original order is preserved.
 */
internal fun boundMeltDiagnostics(lines: List<String>, maxBytes: Int): List<String> {
    val kept = ArrayDeque<String>()
    var total = 0
    // Walk newest first so the oldest lines are the ones dropped; an empty list yields an empty
    // result.
    for (line in lines.asReversed()) {
        val truncated = truncateToUtf8Bytes(line, maxBytes)
        val size = truncated.toByteArray(Charsets.UTF_8).size
        // The first kept line is accepted even when the marker pushes it past maxBytes.
        if (kept.isNotEmpty() && total + size > maxBytes) {
            break
        }
        // addFirst restores the original oldest-to-newest order.
        kept.addFirst(truncated)
        total += size
        if (total >= maxBytes) {
            break
        }
    }
    return kept.toList()
}
