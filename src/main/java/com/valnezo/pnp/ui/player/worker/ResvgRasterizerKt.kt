@file:JvmName("ResvgRasterizerKt")

package com.valnezo.pnp.ui.player.worker

import java.io.File

// A `font-family` attribute (double- or single-quoted) or CSS property; the declared value is in
// whichever of the three groups matched.
private val FONT_FAMILY_DECLARATION =
    Regex("""font-family\s*(?:=\s*"([^"]*)"|=\s*'([^']*)'|:\s*((?:&quot;.*?&quot;|&apos;.*?&apos;|"[^"<>=]*"(?=\s*[,;}<'])|[^;"}<>])+))""")

// Element ids, and `filter`/`clip-path`/`mask` `url(#id)` references written as an attribute or a
// CSS property. The referenced id is captured in group 1 or group 2.
private val DEFINED_ID = Regex("""\bid\s*=\s*["']([^"']+)["']""")
/**
 * The lookbehind stops names like data-mask or myfilter from matching as effect properties.
 */
private val EFFECT_REFERENCE =
    Regex("""(?<![-\w])(?:filter|clip-path|mask)\s*(?:=\s*["']\s*url\(\s*#([^)\s]+)\s*\)\s*["']|:\s*url\(\s*#([^)\s]+)\s*\)\s*;?)""")

/**
 * Strips `filter`/`clip-path`/`mask` references whose target id is not defined anywhere in
 * [svgContent]. References to defined ids are left untouched.
 */
fun dropDanglingEffectReferences(svgContent: String): String {
    // Ids are collected from the whole document first, so a reference that comes before its target
    // is still kept.
    val defined = DEFINED_ID.findAll(svgContent).mapTo(mutableSetOf()) { it.groupValues[1] }
    return EFFECT_REFERENCE.replace(svgContent) { reference ->
        val id = reference.groupValues[1].ifEmpty { reference.groupValues[2] }
        // An empty replacement removes the whole attribute or declaration, including its quotes
        // and any trailing semicolon.
        if (id in defined) reference.value else ""
    }
}

/**
 * The custom typefaces this SVG names, each mapped for the regular/bold (400/600) and
 * upright/italic variants to a file from [availableFileNames]. Variants without a matching file
 * are skipped.
 */
fun fontAliases(
    svgContent: String,
    availableFileNames: List<String>,
): List<FontAlias> =
    svgFontFamilies(svgContent).flatMap { family ->
        listOf(false to false, false to true, true to false, true to true).mapNotNull { (bold, italic) ->
            pickFontFile(family, weight = if (bold) 600 else 400, italic = italic, availableFileNames)
                ?.let { FontAlias(family, bold, italic, it) }
        }
    }

/** The distinct, non-generic font families declared by the SVG content. */
fun svgFontFamilies(svgContent: String): Set<String> =
    FONT_FAMILY_DECLARATION
        .findAll(svgContent)
        .flatMap { match -> declaredValue(match).split(',') }
        .map(::unquoteFamily)
        .filter { it.isNotEmpty() && it.lowercase() !in GENERIC_FONT_FAMILIES }
        .toSet()

/**
 * The three groups are alternatives, so at most one is non-empty; an empty font-family="" yields
 * "" and is filtered out later.
 */
private fun declaredValue(match: MatchResult): String =
    match.groupValues.drop(1).firstOrNull { it.isNotEmpty() }.orEmpty()

/**
 * Compared in lowercase, so "Serif" or "SANS-SERIF" are also excluded.
 */
private val GENERIC_FONT_FAMILIES =
    setOf("serif", "sans-serif", "monospace", "cursive", "fantasy", "system-ui", "inherit")

/**
 * Entities are decoded before the quotes are stripped, e.g. ` &quot;My Font&quot;` becomes `My
 * Font`; trimming on both sides of the quote strip also handles spaces inside the quotes.
 */
internal fun unquoteFamily(name: String): String =
    name.replace("&quot;", "\"")
        .replace("&apos;", "'")
        .replace("&#39;", "'")
        .trim()
        .trim('"', '\'')
        .trim()

/** `family\tbold\titalic\tabsolutePath`, newline-separated, for the native rasterizer. */
fun encodeFontAliases(
    aliases: List<FontAlias>,
    fontDir: File,
): String =
    aliases.joinToString("\n") { alias ->
        listOf(
            alias.family,
            if (alias.bold) "1" else "0",
            if (alias.italic) "1" else "0",
            File(fontDir, alias.fileName).absolutePath,
        ).joinToString("\t")
    }
