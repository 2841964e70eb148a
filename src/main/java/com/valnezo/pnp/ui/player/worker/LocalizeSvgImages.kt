package com.valnezo.pnp.ui.player.worker

import java.io.File

/** Maps every downloaded svg image to its raster-ready local file, keyed like the input. An image that
 * cannot be made decodable is reported by throwing [LostOverlayException]; a converted image is reported
 * through onImageConverted.*/
private suspend fun localizeSvgImages(
    downloaded: Map<String, File>,
    preparer: MeltDocumentPreparer,
    svgUrl: String,
): Map<String, File> = downloaded.mapValues { (filename, localFile) ->
    val decodable = preparer.readyImage(localFile)
    // One undecodable image aborts the whole mapping; the message names only the last path segment
    // without its query, e.g. a/b/c.png?v=2 gives c.png.
    if (decodable == null) throw LostOverlayException(svgUrl, "its image ${filename.substringBefore('?').substringAfterLast('/')} is not a decodable image")
    if (decodable.converted) {
        filename.substringBefore('?').substringAfterLast('/')
        preparer.onImageConverted()
    }
    // The ready file replaces the download under the same key.
    decodable.file
}
