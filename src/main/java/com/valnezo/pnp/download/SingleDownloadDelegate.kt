/*
 * Keeps the id of one download for a screen: download starts it, observeDownloadStatus and cancel
 * use it, and the SavedStateRegistry stores it so it outlives recreation.
 */
package com.valnezo.pnp.download

import android.os.Build
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.DownloadId
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.data.download.StorageType
import com.valnezo.pnp.ui.helpers.registerOrReplaceSavedStateProvider
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class SingleDownloadDelegate(
    private val startDownload: StartDownload,
    private val observeDownload: ObserveDownload,
    private val cancelDownload: CancelDownload,
    private val registry: SavedStateRegistry,
) {

    /**
     * Holds only the latest id; each download call overwrites the previous one.
     */
    private var downloadId: DownloadId? = null

    init {
        downloadId = restorePathADownload()
        // The lambda runs when state is saved, so it stores whatever id is current at that moment.
        registry.registerOrReplaceSavedStateProvider(PROVIDER) {
            bundleOf(ID to downloadId)
        }
    }

    fun download(path: String, title: ProductTitle?, isMp3: Boolean = false) {
        // The file name is title, epoch second, then extension: title Intro at second 1000 gives
        // Intro1000.mp4, and a null title gives null1000.mp4.
        downloadId = startDownload(
            path,
            StorageType.PERMANENT,
            if (isMp3) "mp3" else "mp4",
            false,
            "${title?.value}${Instant.now().epochSecond}.${if (isMp3) "mp3" else "mp4"}"
        )
    }

    private fun restorePathADownload(): DownloadId? {
        // A restored bundle can be consumed only once, which is why this runs from init.
        val saved = registry.consumeRestoredStateForKey(PROVIDER)
        saved ?: return null
        // The typed getSerializable overload exists from API 33; older versions use a safe cast,
        // which gives null on a wrong type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            saved.getSerializable(ID, DownloadId::class.java)
        } else {
            saved.getSerializable(ID) as? DownloadId
        }
    }

    fun observeDownloadStatus(): Flow<ObserveDownload.Status> {
        // With no id, this returns a flow that emits Failed once.
        return downloadId?.let { observeDownload(it) } ?: flowOf(ObserveDownload.Status.Failed)
    }

    fun cancel() {
        downloadId?.let { cancelDownload(it) }
    }

    companion object {
        const val ID = "DOWNLOAD_ID"
        const val PROVIDER = "SingleDownloadDelegate::SavedStateRegistry"
    }
}
