package com.valnezo.pnp.ui.player.worker

import java.io.File

/**
 * JNI binding to the resvg rasterizer in the `svgraster` native library.
 *
 * [rasterize] maps the native result to one of three outcomes:
 * - [MeltSvgRasterizer.RasterResult.PAINTED] — the native call returned 0;
 * - [MeltSvgRasterizer.RasterResult.BLANK] — the native call returned 1;
 * - [MeltSvgRasterizer.RasterResult.FAILED] — any other result.
 */
object ResvgRasterizer {
    private const val TAG = "MeltResvg"

    /** True once the native library has loaded. */
    val isAvailable: Boolean by lazy {
        // lazy means the load is attempted once; a failure stays false for the life of the
        // process.
        runCatching { System.loadLibrary("svgraster") }
            .onFailure { it.message }
            .isSuccess
    }

    /**
     * Rasterize [svgContent] at [widthPx]×[heightPx] to a PNG at [outFile]. Custom font families
     * named by the SVG are resolved against the files in [fontDir] and passed to resvg as aliases.
     * Dangling effect references are stripped before rendering.
     */
    fun rasterize(
        svgContent: String,
        widthPx: Int,
        heightPx: Int,
        outFile: File,
        fontDir: File,
    ): MeltSvgRasterizer.RasterResult {
        // list() returns null when fontDir is missing or unreadable, which here means no aliases
        // rather than an exception.
        val aliases = fontAliases(svgContent, fontDir.list()?.toList().orEmpty())
        // Effect references are stripped before encoding, so the native side never sees a url(#id)
        // without a target.
        val svg = dropDanglingEffectReferences(svgContent).toByteArray(Charsets.UTF_8)
        // Paths and aliases go across JNI as UTF-8 bytes, so names outside ASCII reach the native
        // side intact.
        val native = nativeRasterize(
            svg = svg,
            width = widthPx,
            height = heightPx,
            outPath = outFile.absolutePath.toByteArray(Charsets.UTF_8),
            fontDir = fontDir.absolutePath.toByteArray(Charsets.UTF_8),
            fontAliases = encodeFontAliases(aliases, fontDir).toByteArray(Charsets.UTF_8),
        )
        return when (native) {
            0 -> MeltSvgRasterizer.RasterResult.PAINTED
            1 -> MeltSvgRasterizer.RasterResult.BLANK
            else -> MeltSvgRasterizer.RasterResult.FAILED
        }
    }

    @Suppress("FunctionName")
    @JvmStatic
    private external fun nativeRasterize(
        svg: ByteArray,
        width: Int,
        height: Int,
        outPath: ByteArray,
        fontDir: ByteArray,
        fontAliases: ByteArray,
    ): Int
}
