package com.valnezo.pnp.ui.player.worker

/**
 * Rewrites SVG `<text>` elements laid out with CSS `shape-inside: url(#id)` into
 * absolutely positioned text. The text is centered horizontally on the referenced
 * `<rect>`, and its first line is placed one font size below the rect's top edge.
 */
object SvgShapeInsideFixup {

    data class RectGeometry(val x: Float, val y: Float, val width: Float)

    /**
     * Lazy matching pairs each opening `<text>` with the nearest `</text>`, and `[\s\S]` lets the
     * body span newlines.
     */
    private val textRegex = Regex("""<text\b[^>]*?>[\s\S]*?</text>""")
    private val rectRegex = Regex("""<rect\b[^>]*>""")
    private val shapeInsideRegex = Regex("""shape-inside\s*:\s*url\(#([^)]+)\)""")
    private val firstTspanRegex = Regex("""<tspan\b([^>]*)>""")
    private val fontSizeRegex = Regex("""font-size\s*:\s*([0-9.]+)""")

    fun apply(svg: String): String {
        val rects = collectRects(svg)
        /**
         * If no rect qualifies, no reference can resolve, so the input is returned as is.
         */
        if (rects.isEmpty()) return svg
        return textRegex.replace(svg) { textMatch ->
            val textElement = textMatch.value
            val shapeRef = shapeInsideRegex.find(textElement)?.groupValues?.get(1)
            // Text without shape-inside, or naming an id absent from the map, is returned
            // unchanged.
            val reference = shapeRef?.let { rects[it] } ?: return@replace textElement
            // E.g. rect x=10, y=20, width=200 with `font-size:24` gives cx=110, topY=44. Without a
            // font size, topY is 20.
            val cx = reference.x + reference.width / 2f
            // The first font-size anywhere in the element wins, even one on a tspan.
            val topY = reference.y + (fontSizeRegex.find(textElement)?.groupValues?.get(1)?.toFloatOrNull() ?: 0f)
            rewriteText(textElement, cx, topY)
        }
    }

    private fun collectRects(svg: String): Map<String, RectGeometry> {
        val rects = mutableMapOf<String, RectGeometry>()
        for (match in rectRegex.findAll(svg)) {
            val tag = match.value
            // A rect missing id, x, y or width, or with a non-numeric value such as "10px", is
            // skipped. A repeated id keeps the last rect.
            val id = attr(tag, "id") ?: continue
            val x = attr(tag, "x")?.toFloatOrNull() ?: continue
            val y = attr(tag, "y")?.toFloatOrNull() ?: continue
            val width = attr(tag, "width")?.toFloatOrNull() ?: continue
            rects[id] = RectGeometry(x, y, width)
        }
        return rects
    }

    /**
     * Sets `text-anchor="middle"`, `x` and `y` on the opening `<text>` tag, and
     * the same `x` and `y` on its first `<tspan>`, if there is one.
     */
    private fun rewriteText(textElement: String, cx: Float, textTopY: Float): String {
        val openTagEnd = textElement.indexOf('>')
        if (openTagEnd < 0) return textElement
        val openTag = textElement.substring(0, openTagEnd + 1)
        val body = textElement.substring(openTagEnd + 1)

        val centerX = cx.toCleanString()
        val topY = textTopY.toCleanString()
        var newOpenTag = openTag.setAttribute("text-anchor", "middle")
            .setAttribute("x", centerX)
            .setAttribute("y", topY)

        // Only the first tspan is repositioned; later tspans keep their own attributes.
        val firstTspan = firstTspanRegex.find(body)
        val newBody = if (firstTspan == null) body else {
            val firstTspanTag = firstTspan.value.setAttribute("x", centerX).setAttribute("y", topY)
            body.replaceRange(firstTspan.range, firstTspanTag)
        }
        return newOpenTag + newBody
    }

    /** Replaces an existing attribute or inserts one before the tag close. */
    private fun String.setAttribute(name: String, value: String): String {
        val attrRegex = Regex("""\b$name\s*=\s*"[^"]*"""")
        val replacement = """$name="$value""""
        if (attrRegex.containsMatchIn(this)) return attrRegex.replace(this, replacement)
        // Goes before "/>" on self-closing tags, otherwise before ">". trimEnd avoids doubled
        // spaces.
        val insertAt = if (endsWith("/>")) length - 2 else length - 1
        return substring(0, insertAt).trimEnd() + " " + replacement + substring(insertAt)
    }

    private fun attr(tag: String, name: String): String? =
        Regex("""(?<![\w-])$name\s*=\s*"([^"]*)"""").find(tag)?.groupValues?.get(1)

    /**
     * 110f gives "110"; 110.5f gives "110.5".
     */
    private fun Float.toCleanString(): String =
        if (this % 1f == 0f) toInt().toString() else toString()
}
