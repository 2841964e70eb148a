/*
 * Fetches the url's content as a string through the preparer's downloadText.
 */
package com.valnezo.pnp.ui.player.worker

private suspend fun downloadSvgText(preparer: MeltDocumentPreparer, url: String): String = preparer.downloadText(url)
