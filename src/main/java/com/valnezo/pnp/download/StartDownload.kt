/*
 * Enqueues a DownloadManager request for a URL and wraps the returned id in a DownloadId. The file
 * name, notification visibility and destination folder all come from the arguments.
 */
package com.valnezo.pnp.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.valnezo.pnp.DownloadId
import com.valnezo.pnp.data.download.StorageType
import java.time.Instant

class StartDownload(
    private val context: Context,
    private val downloadManager: DownloadManager,
) {
    operator fun invoke(
        assetUrl: String,
        storageType: StorageType,
        format: String,
        persistent: Boolean = false,
        fileName: String? = null,
    ): DownloadId {
        // Without a file name, the epoch second and format form one: second 1000 with mp4 gives
        // 1000.mp4.
        val name = fileName ?: "${Instant.now().epochSecond}.$format"
        // Persistent downloads show no notification. Others show one while running and after
        // completion.
        val notificationVisibility =
            if (persistent) {
                DownloadManager.Request.VISIBILITY_HIDDEN
            } else {
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            }

        val request =
            DownloadManager.Request(Uri.parse(assetUrl))
                .setNotificationVisibility(notificationVisibility)
                .setDestinationDirectory(storageType, name)
        return DownloadId(downloadManager.enqueue(request))
    }

    private fun DownloadManager.Request.setDestinationDirectory(
        type: StorageType,
        name: String,
    ): DownloadManager.Request =
        when (type) {
            // TEMPORARY saves into the app's external files Downloads folder. PERMANENT saves into
            // the shared public Downloads folder.
            StorageType.TEMPORARY -> setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name)
            StorageType.PERMANENT -> setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        }
}
