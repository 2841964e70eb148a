package com.valnezo.pnp.ui.player.worker

import java.io.File

/**
 * Any failure inside tracked or the download becomes null instead of throwing.
 */
private suspend fun downloadTrackedSvgAsset(preparer: MeltDocumentPreparer, url: String): File? = runCatching {
    preparer.tracked { preparer.downloadToFile(url) }
}.getOrNull()
