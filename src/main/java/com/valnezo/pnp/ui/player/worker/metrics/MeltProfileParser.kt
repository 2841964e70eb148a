package com.valnezo.pnp.ui.player.worker.metrics

/**
 * Extracts `<profile ... width=".." height=".."/>` from a MELT XML document without
 * a full XML parser.
 * First matching `width=` and `height=` both required; both must be positive.
 */
object MeltProfileParser {
    /**
     * Matched separately from height, so with several profile tags the two values may come from
     * different tags.
     */
    private val widthRegex = Regex("""<profile[^>]*\bwidth="(\d+)"""")
    private val heightRegex = Regex("""<profile[^>]*\bheight="(\d+)"""")

    fun parse(xml: String): MeltProfile? {
        // Digit runs too large for Int give null here.
        val w = widthRegex.find(xml)?.groupValues?.get(1)?.toIntOrNull()
        val h = heightRegex.find(xml)?.groupValues?.get(1)?.toIntOrNull()
        if (w == null || h == null || w <= 0 || h <= 0) return null
        return MeltProfile(w, h)
    }
}
