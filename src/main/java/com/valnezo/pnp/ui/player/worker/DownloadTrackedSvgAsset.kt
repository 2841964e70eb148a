package com.valnezo.pnp.ui.player.worker

import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any failure other than cancellation inside tracked or the download becomes null instead of throwing.
 */
private suspend fun downloadTrackedSvgAsset(preparer: MeltDocumentPreparer, url: String): File? = runCatching {
    preparer.tracked { preparer.downloadToFile(url) }
}.onFailure { if (it is CancellationException) throw it }.getOrNull()
