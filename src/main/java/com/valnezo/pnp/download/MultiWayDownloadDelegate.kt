/*
 * Tracks two downloads, A and B, for one screen and keeps their ids across recreation through a
 * SavedStateRegistry. The constructor restores both ids and registers a provider that writes the
 * current ids back whenever state is saved. The start methods enqueue mp4 files into public
 * storage and record the returned ids. The observe methods need those ids, so a download must be
 * started or restored before it is observed. cancel stops whichever downloads have an id.
 */
package com.valnezo.pnp.download

import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.DownloadId
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.data.download.StorageType
import java.time.Instant
import kotlinx.coroutines.flow.Flow

class MultiWayDownloadDelegate(
    private val startDownload: StartDownload,
    private val observeDownload: ObserveDownload,
    private val cancelDownload: CancelDownload,
    private val registry: SavedStateRegistry,
) {

    /**
     * Null until a download is started or an id is restored; read by the save provider, observe
     * and cancel.
     */
    private var downloadPathAId: DownloadId?
    private var downloadPathBId: DownloadId?

    init {
        // The registry hands out restored state only once, so both ids come from the same bundle.
        val restoredState = registry.consumeRestoredStateForKey(PROVIDER)
        // consumeRestoredStateForKey throws if the registry has not been restored yet, so the
        // delegate must be built after its owner's state restore.
        downloadPathAId = restorePathADownload(restoredState)
        downloadPathBId = restorePathBDownload(restoredState)
        // Registering a key that is already registered throws, so only one delegate can exist per
        // registry.
        registry.registerSavedStateProvider(
            PROVIDER,
        ) {
            // The lambda reads the fields at save time, so ids set after construction are saved
            // too. DownloadId is restored with getSerializable, so it must be Serializable.
            bundleOf(
                PATH_A_ID to (downloadPathAId),
                PATH_B_ID to (downloadPathBId),
            )
        }
    }

    /**
     * A new start overwrites the stored id without cancelling the earlier download. The name is
     * built from the title and the epoch second: title Demo at second 1000 gives
     * Demo_PathA_1000.mp4. A null title puts the text null into the name.
     */
    fun downloadPathA(pathA: String, title: ProductTitle?) {
        downloadPathAId =
            startDownload(pathA, StorageType.PERMANENT, "mp4", false, "${title?.value}_PathA_${Instant.now().epochSecond}.mp4")
    }

    fun downloadPathB(pathB: String, title: ProductTitle?) {
        downloadPathBId =
            startDownload(pathB, StorageType.PERMANENT, "mp4", false, "${title?.value}_PathB_${Instant.now().epochSecond}.mp4")
    }

    private fun restorePathADownload(state: Bundle?): DownloadId? =
        state?.run {
            // API 33 adds the typed getSerializable. Older versions use a safe cast, so a missing
            // or mismatched value yields null.
            if (SDK_INT >= 33) getSerializable(PATH_A_ID, DownloadId::class.java)
            else getSerializable(PATH_A_ID) as? DownloadId
        }

    private fun restorePathBDownload(state: Bundle?): DownloadId? =
        state?.run {
            if (SDK_INT >= 33) getSerializable(PATH_B_ID, DownloadId::class.java)
            else getSerializable(PATH_B_ID) as? DownloadId
        }

    fun observePathADownloadStatus(): Flow<ObserveDownload.Status> {
        // Throws NullPointerException if path A was neither started nor restored.
        return observeDownload(downloadPathAId!!)
    }
    fun observePathBDownloadStatus(): Flow<ObserveDownload.Status> {
        return observeDownload(downloadPathBId!!)
    }

    fun cancel() {
        // The fields keep their ids after cancelling.
        downloadPathAId?.let(cancelDownload::invoke)
        downloadPathBId?.let(cancelDownload::invoke)
    }

    companion object {
        const val PROVIDER = "MultiWayDownloadDelegate::SavedStateRegistry"
        const val PATH_A_ID = "PATH_A_DOWNLOAD_ID"
        const val PATH_B_ID = "PATH_B_DOWNLOAD_ID"
    }
}
