package com.valnezo.pnp.ui.player.worker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.Log
import com.caverock.androidsvg.SVGExternalFileResolver
import java.io.File

// Resolves SVG font families to typefaces loaded from the bundled font directory,
// and decodes referenced images from their file paths.
internal class MeltSvgFileResolver(private val fontDir: File?) : SVGExternalFileResolver() {

    /** Resolved faces keyed by "family|weight|isItalic"; null = "no matching file". */
    private val fontCache = mutableMapOf<String, Typeface?>()

    /** Bundled font file names, listed once on first use. */
    private val availableFonts: List<String> by lazy { fontDir?.list()?.toList().orEmpty() }

    override fun resolveFont(fontFamily: String?, fontWeight: Int, fontStyle: String?): Typeface? {
        if (fontFamily == null) return null
        val dir = fontDir ?: return null
        // A null style, or any style other than "italic" such as "oblique", resolves as upright.
        val isItalic = fontStyle?.equals("italic", ignoreCase = true) == true
        val cacheKey = "$fontFamily|$fontWeight|$isItalic"
        // containsKey lets a cached null count as a hit, so a family with no bundled file is
        // looked up only once. The lock is not held while loading, so two threads may load the
        // same key; the later write wins.
        synchronized(fontCache) {
            if (fontCache.containsKey(cacheKey)) return fontCache[cacheKey]
        }
        val fileName = pickFontFile(fontFamily, fontWeight, isItalic, availableFonts)
        val typeface = fileName?.let {
            runCatching { Typeface.createFromFile(File(dir, it)) }
                .onFailure { e -> Log.w(TAG, "Font typeface create failed family=$fontFamily file=$it: ${e.message}") }
                .getOrNull()
        }
        // A failed createFromFile is cached as null too and is not retried.
        synchronized(fontCache) { fontCache[cacheKey] = typeface }
        return typeface
    }

    override fun resolveImage(filename: String?): Bitmap? {
        if (filename == null) return null
        return runCatching { BitmapFactory.decodeFile(filename) }
            .onFailure { e -> Log.w(TAG, "Image decode failed file=$filename: ${e.message}") }
            .getOrNull()
    }

    private companion object {
        const val TAG = "MeltSvgResolver"
    }
}
