/*
 * Rasterizes an svg string into a PNG file, holding one permit of the preparer's shared svg raster
 * limit for the whole call.
 */
package com.valnezo.pnp.ui.player.worker

import java.io.File
import kotlinx.coroutines.sync.Semaphore

private suspend fun rasterizeLocalizedSvg(localizedSvg: String, width: Int, height: Int, pngFile: File): MeltSvgRasterizer.RasterResult {
    val semaphore: Semaphore = MeltDocumentPreparer.svgRasterLimit
    semaphore.acquire()
    try {
        return MeltSvgRasterizer.rasterizeToPng(localizedSvg, width, height, pngFile)
    } finally {
        semaphore.release()
    }
}
