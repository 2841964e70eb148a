package com.valnezo.pnp.ui.player.worker

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads [url] through [MeltDocumentPreparer.tracked] and returns
 * the local file, or null when the download fails.
 */
internal class LocalizeMediaDownloadedLambda(
    private val preparer: MeltDocumentPreparer,
    private val url: String,
) : suspend (CoroutineScope) -> java.io.File? {
    override suspend fun invoke(scope: CoroutineScope): java.io.File? {
        return try {
            // The result of tracked is cast back to a nullable File, so a null result passes
            // straight through.
            preparer.tracked(DownloadedFileBlock(preparer, url)) as java.io.File?
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            // Any other failure, including a failed cast, becomes null and never reaches the caller.
            null
        }
    }
}
