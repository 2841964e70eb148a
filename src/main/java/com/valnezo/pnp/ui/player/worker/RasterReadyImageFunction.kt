package com.valnezo.pnp.ui.player.worker

import java.io.File

/**
 * Function reference to [rasterReadyImage]: turns a local image file into its raster-ready form,
 * or null when it cannot be decoded.
 */
private object RasterReadyImageFunction : (File) -> EmbeddedImageResult? {
    /**
     * Holds no state, so one shared instance can serve every caller.
     */
    override fun invoke(file: File): EmbeddedImageResult? = rasterReadyImage(file)
}
