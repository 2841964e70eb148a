/*
 * Starts and tracks four asset downloads for one screen, keeping each DownloadId in its own field.
 * The ids are restored from the SavedStateRegistry when the object is built, and a provider writes
 * them back on every save, so a recreated owner can still observe or cancel downloads begun
 * earlier. Each observe method needs its id to have been started or restored first.
 */
package com.valnezo.pnp.download

import android.os.Build
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.DownloadId
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.data.download.StorageType
import kotlinx.coroutines.flow.Flow

class DanceAssetsDownloadDelegate(
    private val startDownload: StartDownload,
    private val observeDownload: ObserveDownload,
    private val cancelDownload: CancelDownload,
    private val registry: SavedStateRegistry,
    private val backgroundAsset: String,
    private val filterAsset: String,
    private val videoResizedAsset: String,
    private val videoOriginalAsset: String,
) {


    companion object {
        const val BACKGROUND_DOWNLOAD_ID = "BACKGROUND_DOWNLOAD_ID"
        const val FILTER_DOWNLOAD_ID = "FILTER_DOWNLOAD_ID"
        const val VIDEO_ORIGINAL_DOWNLOAD_ID = "ORIGINAL_VIDEO_DOWNLOAD_ID"
        const val VIDEO_RESIZED_DOWNLOAD_ID = "RESIZED_VIDEO_DOWNLOAD_ID"
        const val PROVIDER = "DownloadDelegate::SavedStateRegistry"
    }

    /**
     * Declared before the id fields so it is read first, because Kotlin runs property initializers
     * in order and the restore helpers would see null if this moved below them. The registry hands
     * the bundle back once and returns null after that, or when nothing was saved.
     */
    private val restoredState = registry.consumeRestoredStateForKey(PROVIDER)
    private var downloadBackgroundId: DownloadId? = restoreBackgroundDownload()
    private var downloadFilterId: DownloadId? = restoreFilterDownload()
    private var downloadVideoResizedId: DownloadId? = restoreVideoResizedDownload()
    private var downloadVideoOriginalId: DownloadId? = restoreOriginalVideoDownload()
    init {
        // The lambda runs at each save, so it writes the ids current at that moment, and a null id
        // is saved as null and restores as null. The registry accepts one provider per key, so
        // this constructor throws if another provider already holds PROVIDER on the same registry.
        registry.registerSavedStateProvider(PROVIDER) {
            bundleOf(
                BACKGROUND_DOWNLOAD_ID to downloadBackgroundId,
                FILTER_DOWNLOAD_ID to downloadFilterId,
                VIDEO_ORIGINAL_DOWNLOAD_ID to downloadVideoOriginalId,
                VIDEO_RESIZED_DOWNLOAD_ID to downloadVideoResizedId,
            )
        }
    }

    fun downloadBackgroundAsset() {
        val id = startDownload(
            assetUrl = backgroundAsset,
            storageType = StorageType.TEMPORARY,
            format = "png",
            persistent = true,
        )
        // Overwrites any earlier id without cancelling it, so a repeat call leaves the previous
        // download running and no longer tracked.
        downloadBackgroundId = id
    }

    fun downloadFilterAsset() {
        val id = startDownload(
            assetUrl = filterAsset,
            storageType = StorageType.TEMPORARY,
            format = "mp4",
            persistent = true,
        )
        downloadFilterId = id
    }


    fun downloadVideoOriginalAsset() {
        val id = startDownload(
            assetUrl = videoOriginalAsset,
            storageType = StorageType.TEMPORARY,
            format = "mp4",
            persistent = true,
        )
        // Stored in downloadVideoResizedId, which is the field that
        // observeVideoOriginalDownloadStatus reads, so these two methods stay paired.
        downloadVideoResizedId = id
    }

    fun downloadVideoResizedAsset() {
        val id = startDownload(
            assetUrl = videoResizedAsset,
            storageType = StorageType.TEMPORARY,
            format = "mp4",
            persistent = true,
        )
        // Stored in downloadVideoOriginalId, the field read by observeVideoResizedDownloadStatus
        // and saved under VIDEO_ORIGINAL_DOWNLOAD_ID.
        downloadVideoOriginalId = id
    }

    private fun restoreBackgroundDownload(): DownloadId? {
        return restoredState?.let { bundle ->
            // The typed getSerializable overload is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(BACKGROUND_DOWNLOAD_ID, DownloadId::class.java)
            } else {
                // On older versions the untyped read is cast with as?, which gives null instead of
                // an exception when the entry is missing or holds another type.
                bundle.getSerializable(BACKGROUND_DOWNLOAD_ID) as? DownloadId
            }
        }
    }

    private fun restoreFilterDownload(): DownloadId? {
        return restoredState?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(FILTER_DOWNLOAD_ID, DownloadId::class.java)
            } else {
                bundle.getSerializable(FILTER_DOWNLOAD_ID) as? DownloadId
            }
        }
    }

    private fun restoreOriginalVideoDownload(): DownloadId? {
        return restoredState?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(VIDEO_ORIGINAL_DOWNLOAD_ID, DownloadId::class.java)
            } else {
                bundle.getSerializable(VIDEO_ORIGINAL_DOWNLOAD_ID) as? DownloadId
            }
        }
    }

    private fun restoreVideoResizedDownload(): DownloadId? {
        return restoredState?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(VIDEO_RESIZED_DOWNLOAD_ID, DownloadId::class.java)
            } else {
                bundle.getSerializable(VIDEO_RESIZED_DOWNLOAD_ID) as? DownloadId
            }
        }
    }

    fun observeBackgroundDownloadStatus(): Flow<ObserveDownload.Status> {
        // Throws NullPointerException if downloadBackgroundAsset was never called and no id was
        // restored.
        return observeDownload(downloadBackgroundId!!)
    }

    fun observeFilterDownloadStatus(): Flow<ObserveDownload.Status> {
        return observeDownload(downloadFilterId!!)
    }

    fun observeVideoOriginalDownloadStatus(): Flow<ObserveDownload.Status> {
        return observeDownload(downloadVideoResizedId!!)
    }

    fun observeVideoResizedDownloadStatus(): Flow<ObserveDownload.Status> {
        return observeDownload(downloadVideoOriginalId!!)
    }

    fun cancel() {
        // Only ids that are set are cancelled, and they are not cleared afterwards, so a second
        // cancel sends the same ids to cancelDownload again.
        downloadBackgroundId?.let {
            cancelDownload(it)
        }
        downloadFilterId?.let {
            cancelDownload(it)
        }
        downloadVideoOriginalId?.let {
            cancelDownload(it)
        }
        downloadVideoResizedId?.let {
            cancelDownload(it)
        }
    }
}
