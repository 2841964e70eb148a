/*
 * Hands the url to the preparer's downloadToFile and returns the file it produces.
 */
package com.valnezo.pnp.ui.player.worker

import java.io.File

private suspend fun downloadMediaAsset(preparer: MeltDocumentPreparer, url: String): File = preparer.downloadToFile(url)
