package com.valnezo.pnp.ui.player.worker

import java.util.Locale

internal val FONT_EXTENSIONS = setOf("ttf", "otf", "ttc")

/** Preferred bundled-file extension order when a family ships in several formats. */
internal val FONT_EXTENSION_PRIORITY = listOf("ttf", "otf", "ttc")

/** CSS `font-weight` at/above which the SVG asks for a bold face. */
internal const val BOLD_WEIGHT_THRESHOLD = 600

// Smallest bundled stem length accepted for the loose "request contains this bundled family"
// fallback, so very short stems don't match arbitrary runs of characters in a longer name.
internal const val MIN_CONTAINED_STEM_LENGTH = 5

/**
 * Picks the bundled font *file name* for an SVG `(font-family, font-weight, font-style)`
 * request:
 *   - the family is normalized and matched against normalized file stems;
 *   - bold when font-weight >= [BOLD_WEIGHT_THRESHOLD]; italic as requested;
 *   - exact variant stems are tried first (bold/italic variants, then the bare family,
 *     then `<family>regular`);
 *   - otherwise stems starting with the family: a single one wins, a bold request prefers
 *     a stem ending in "bold", else the shortest stem;
 *   - otherwise the longest bundled stem (at least [MIN_CONTAINED_STEM_LENGTH] long)
 *     contained in the requested family is used with its variant stems.
 *
 * Returns null when no bundled family matches.
 */
internal fun pickFontFile(
    family: String,
    weight: Int,
    italic: Boolean,
    availableFileNames: List<String>,
): String? {
    val wanted = normalizeFontToken(family)
    // A family made only of punctuation or spaces normalizes to empty and matches nothing.
    if (wanted.isEmpty()) return null
    // Sorting by extension priority, then by name, makes putIfAbsent below keep the .ttf when
    // stems collide. For example, "Roboto-Bold.otf" and "roboto_bold.ttf" both become
    // "robotobold".
    val catalog = availableFileNames
        .filter { it.substringAfterLast('.', "").lowercase() in FONT_EXTENSIONS }
        .sortedWith(compareBy({ FONT_EXTENSION_PRIORITY.indexOf(it.substringAfterLast('.', "").lowercase()) }, { it }))
    if (catalog.isEmpty()) return null

    val stemTo = linkedMapOf<String, String>()
    for (fileName in catalog) stemTo.putIfAbsent(normalizeFontToken(fileName.substringBeforeLast('.')), fileName)

    // A weight of 600 or more counts as bold; 500 does not.
    val isBold = weight >= BOLD_WEIGHT_THRESHOLD
    for (stem in variantKeys(wanted, isBold, italic)) {
        stemTo[stem]?.let { return it }
    }

    val prefixed = stemTo.filterKeys { it.startsWith(wanted) }
    if (prefixed.size == 1) return prefixed.values.first()
    if (prefixed.isNotEmpty()) {
        if (isBold) {
            // stemTo keeps catalog order, so the first "bold" stem in that order wins. On equal
            // length, minByOrNull below also keeps the first.
            prefixed.entries.firstOrNull { it.key.endsWith("bold") }?.let { return it.value }
        }
        prefixed.entries.minByOrNull { it.key.length }?.let { return it.value }
    }

    // No bundled stem equals or extends the request, but the request may be a longer name
    // built on top of a shorter bundled family; resolve to that family's matching face.
    val containedBases = stemTo.keys.filter { it.length >= MIN_CONTAINED_STEM_LENGTH && wanted.contains(it) }
    // For example, "Lobster Two Pro" becomes "lobstertwopro". The bundled "lobstertwo" is
    // contained in it and, being the longest such stem, is retried with the style suffixes.
    val base = containedBases.maxByOrNull { it.length } ?: return null
    for (stem in variantKeys(base, isBold, italic)) {
        stemTo[stem]?.let { return it }
    }
    return null
}

/** `<base>` plus the bundled style stems for the request, ordered by specificity. */
private fun variantKeys(base: String, isBold: Boolean, italic: Boolean): List<String> {
    val keys = mutableListOf<String>()
    if (isBold && italic) {
        // For "arial" in bold italic the order is arialbolditalic, arialitalicbold, arialitalic,
        // arialbold, arialregularbold, arial, arialregular, so italic outranks bold when only one
        // exists.
        keys += "$base" + "bolditalic"
        keys += "$base" + "italicbold"
    }
    if (italic) keys += "$base" + "italic"
    if (isBold) {
        keys += "$base" + "bold"
        keys += "$base" + "regularbold"
    }
    keys += base
    keys += "$base" + "regular"
    return keys
}

/**
 * Strips spaces, hyphens and underscores, and lowercase() ignores the default locale, so "Open
 * Sans-Bold" gives "opensansbold".
 */
internal fun normalizeFontToken(value: String): String =
    value.filter { it.isLetterOrDigit() }.lowercase()

// True when the SVG carries an `<image>` element, so a fully blank raster of it means
// the image overlay was lost rather than intentionally transparent.
internal fun isBlankRasterALostOverlay(svgContent: String): Boolean =
    Regex("""<(?:\w+:)?image\b""").containsMatchIn(svgContent)

// True when the ARGB pixels contain any non-transparent (alpha != 0) pixel.
internal fun hasPaintedPixel(argb: IntArray): Boolean = argb.any { (it ushr 24) != 0 }
