/*
 * Reads a media file's duration in milliseconds. It returns null when the key is missing,
 * unparsable or not positive, or when the retriever throws.
 */
package com.valnezo.pnp.ui.player.worker.metrics

import android.media.MediaMetadataRetriever

internal class AndroidMediaDurationProbe : MediaDurationProbe {
    override fun durationMs(path: String): Long? = runCatching {
        // use closes the retriever even when setDataSource throws.
        MediaMetadataRetriever().use { retriever ->
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull()
                ?.takeIf { it > 0L }
        }
    }.getOrNull()

    private companion object {
        const val TAG = "FlatteningMetrics"
    }
}
