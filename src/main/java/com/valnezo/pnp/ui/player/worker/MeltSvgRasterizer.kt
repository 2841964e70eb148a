/*
 * Turns SVG markup into a PNG file and reports whether the picture came out painted, blank or
 * failed. `fontDir` is shared across threads, and leaving it null skips resvg entirely. The
 * AndroidSVG path forces the document size to the requested pixels, renders into a bitmap, scans
 * it for alpha and then writes it out. `resolveRasterSize` is a separate helper for choosing those
 * pixel dimensions.
 */
package com.valnezo.pnp.ui.player.worker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import com.caverock.androidsvg.SVG
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

// Renders SVG overlays into PNG files. resvg is tried first when a font directory is set;
// a failed raster, or a blank one from an SVG carrying an <image>, falls back to AndroidSVG.
object MeltSvgRasterizer {
    const val DEFAULT_WIDTH = 1920
    const val DEFAULT_HEIGHT = 1080
    private const val TAG = "MeltSvgRaster"

    /**
     * Volatile so a directory set on one thread is seen by the threads doing the rendering.
     */
    @Volatile
    internal var fontDir: File? = null

    fun rasterizeToPng(svgContent: String, widthPx: Int, heightPx: Int, outFile: File): RasterResult {
        // Read once into a local so the null check and the resvg call use the same directory even
        // if another thread changes it.
        val dir = fontDir
        if (dir != null && ResvgRasterizer.isAvailable) {
            val result = ResvgRasterizer.rasterize(svgContent, widthPx, heightPx, outFile, dir)
            // A BLANK result with no `<image>` in the SVG is accepted as an intentionally
            // transparent overlay, while a BLANK result with one logs and falls back.
            if (result != RasterResult.FAILED &&
                (result != RasterResult.BLANK || !isBlankRasterALostOverlay(svgContent))
            ) {
                return result
            }
            Log.w(TAG, "resvg result=$result for ${outFile.name}; falling back to AndroidSVG")
        }
        return rasterizeWithAndroidSvg(svgContent, widthPx, heightPx, outFile)
    }

    private fun rasterizeWithAndroidSvg(svgContent: String, widthPx: Int, heightPx: Int, outFile: File): RasterResult {
        var bitmap: Bitmap? = null
        return try {
            val svg = SVG.getFromString(svgContent)
            svg.setDocumentWidth(widthPx.toFloat())
            svg.setDocumentHeight(heightPx.toFloat())
            // A new ARGB_8888 bitmap starts fully transparent, so any alpha found later came from
            // rendering.
            val rendered = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
            bitmap = rendered
            svg.renderToCanvas(Canvas(rendered))
            val painted = hasPaintedPixel(rendered)
            FileOutputStream(outFile).use { stream ->
                if (!rendered.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    Log.w(TAG, "PNG compress failed for ${outFile.name}")
                    return RasterResult.FAILED
                }
            }
            if (painted) RasterResult.PAINTED else RasterResult.BLANK
        } catch (e: Exception) {
            Log.w(TAG, "AndroidSVG raster failed for ${outFile.name}: ${e.message}")
            // Removes a partly written PNG, and a failed delete is ignored.
            runCatching { outFile.delete() }
            RasterResult.FAILED
        } finally {
            // The bitmap stays null if creation threw, so only an allocated bitmap is recycled,
            // including on the early FAILED return.
            bitmap?.recycle()
        }
    }

    // Scans the bitmap row by row for any pixel with non-zero alpha.
    private fun hasPaintedPixel(bitmap: Bitmap): Boolean {
        // One reused row buffer holds a single row rather than the whole frame, and the scan stops
        // at the first painted row.
        val row = IntArray(bitmap.width)
        for (y in 0 until bitmap.height) {
            bitmap.getPixels(row, 0, bitmap.width, 0, y, bitmap.width, 1)
            if (hasPaintedPixel(row)) return true
        }
        return false
    }

    // Document size wins, then the viewBox, then the metadata size, then the default frame size.
    internal fun resolveRasterSize(
        docWidth: Float,
        docHeight: Float,
        viewBoxWidth: Float,
        viewBoxHeight: Float,
        metaWidth: Int?,
        metaHeight: Int?,
    ): Pair<Int, Int> {
        // Each pair needs both sides positive, so a doc size of 1920x0 with a viewBox of
        // 800.4x600.6 gives 800x601.
        if (docWidth > 0f && docHeight > 0f) {
            return docWidth.roundToInt() to docHeight.roundToInt()
        }
        if (viewBoxWidth > 0f && viewBoxHeight > 0f) {
            return viewBoxWidth.roundToInt() to viewBoxHeight.roundToInt()
        }
        if (metaWidth != null && metaHeight != null && metaWidth > 0 && metaHeight > 0) {
            return metaWidth to metaHeight
        }
        return DEFAULT_WIDTH to DEFAULT_HEIGHT
    }

    enum class RasterResult {
        PAINTED,
        BLANK,
        FAILED,
    }
}
