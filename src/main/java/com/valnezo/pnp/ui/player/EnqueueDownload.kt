/*
 * Enqueues a DownloadManager request and stores the returned id on the fragment. Any exception is
 * caught, and an error is shown on the main thread instead.
 */
package com.valnezo.pnp.ui.player

import android.app.DownloadManager

import com.valnezo.pnp.ui.helpers.showError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun enqueueDownload(
    fragment: VideoPlayerFragment,
    downloadManager: DownloadManager,
    request: DownloadManager.Request
) {
    try {
        fragment.downloadId = downloadManager.enqueue(request)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            fragment.showError()
        }
    }
}
