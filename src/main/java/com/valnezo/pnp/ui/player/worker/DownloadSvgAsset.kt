/*
 * Downloads the url through the preparer and returns the resulting local file.
 */
package com.valnezo.pnp.ui.player.worker

import java.io.File

private suspend fun downloadSvgAsset(preparer: MeltDocumentPreparer, url: String): File =
    preparer.downloadToFile(url)
