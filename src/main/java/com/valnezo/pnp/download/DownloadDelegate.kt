/*
 * Tracks a single video download per owner, reusing the id saved in the SavedStateRegistry when
 * there is one and otherwise starting a new download on first use.
 */
package com.valnezo.pnp.download

import android.os.Build
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.DownloadId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.data.download.StorageType
import kotlinx.coroutines.flow.Flow

class DownloadDelegate(
    private val startDownload: StartDownload,
    private val observeDownload: ObserveDownload,
    private val cancelDownload: CancelDownload,
    private val registry: SavedStateRegistry,
    private val videoUrl: VideoUrl,
) {

    companion object {
        const val DOWNLOAD_ID: String = "DOWNLOAD_ID"
        const val PROVIDER = "DownloadDelegate::SavedStateRegistry"
    }

    /**
     * Resolved on the first access from observeStatus, from cancel or from a state save, so a save
     * can itself start the download. The registry must already be restored by then, because
     * consuming restored state before that throws.
     */
    private val downloadId: DownloadId by lazy {
        restoreDownload() ?: startDownload(videoUrl.value, StorageType.TEMPORARY, "mp4", persistent = true)
    }

    init {
        registry.registerSavedStateProvider(PROVIDER) { bundleOf(DOWNLOAD_ID to downloadId) }
    }

    private fun restoreDownload(): DownloadId? {
        return registry.consumeRestoredStateForKey(PROVIDER)?.let { bundle ->
            // The typed getSerializable overload is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(DOWNLOAD_ID, DownloadId::class.java)
            } else {
                bundle.getSerializable(DOWNLOAD_ID) as? DownloadId
            }
        }
    }

    fun observeStatus(): Flow<ObserveDownload.Status> {
        return observeDownload(downloadId)
    }

    fun cancel() {
        cancelDownload(downloadId)
    }
}
