/*
 * Cancels a download and removes it from DownloadManager, using the raw value wrapped by the
 * DownloadId.
 */
package com.valnezo.pnp.download

import android.app.DownloadManager
import com.valnezo.pnp.DownloadId

class CancelDownload(private val downloadManager: DownloadManager) {

    operator fun invoke(id: DownloadId) {
        downloadManager.remove(id.value)
    }

}
