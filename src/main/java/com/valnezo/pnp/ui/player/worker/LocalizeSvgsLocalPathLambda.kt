package com.valnezo.pnp.ui.player.worker

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads and localizes the SVG at [url], using the media size
 * declared for it in [meltXml]. Returns the local path, or null when
 * the download fails for any reason other than a lost overlay.
 */
internal class LocalizeSvgsLocalPathLambda(
    private val preparer: MeltDocumentPreparer,
    private val meltXml: String,
    private val url: String,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        // The size is looked up outside the try, so a failure here propagates instead of becoming
        // null.
        val frozenPair = preparer.metaMediaSizeFor(meltXml, url)
        val localPath = try {
            preparer.downloadAndLocalizeSvg(url, frozenPair)
        } catch (lost: LostOverlayException) {
            // Lost overlays propagate to the caller.
            throw lost
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (e: Exception) {
            e.message
            // Every other exception leaves this SVG without a local path.
            null
        }
        return localPath
    }
}
