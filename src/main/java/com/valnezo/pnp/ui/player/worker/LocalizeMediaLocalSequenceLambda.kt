package com.valnezo.pnp.ui.player.worker

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads the image sequence for [ref] through
 * [MeltDocumentPreparer.tracked]. Returns the local path, or null
 * when the download fails.
 */
internal class LocalizeMediaLocalSequenceLambda(
    private val preparer: MeltDocumentPreparer,
    private val ref: ImageSequenceRef,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return try {
            // The result of tracked is cast to a nullable String; a null result is returned
            // unchanged.
            preparer.tracked(LocalizeMediaSequenceBlock(preparer, ref)) as String?
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Any other throwable, including a failed cast, is turned into null here.
            null
        }
    }
}
