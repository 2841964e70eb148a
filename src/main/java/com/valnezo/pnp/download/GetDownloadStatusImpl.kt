/*
 * Reads the current state of one DownloadManager entry on the IO dispatcher and turns it into an
 * ObserveDownload.Status. A missing row or a failed status gives Failed. Success gives Completed
 * with the local URI. Any other status gives Downloading with a whole-number percentage.
 */
package com.valnezo.pnp.download

import android.app.DownloadManager
import android.database.Cursor
import com.valnezo.pnp.DownloadId
import com.valnezo.pnp.data.download.GetDownloadStatus
import com.valnezo.pnp.data.download.ObserveDownload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDownloadStatusImpl(
    private val manager: DownloadManager,
) : GetDownloadStatus {
    override suspend operator fun invoke(id: DownloadId): ObserveDownload.Status =
        withContext(Dispatchers.IO) {
            val query = DownloadManager.Query().setFilterById(id.value)
            manager.query(query).use { cursor ->
                cursor.moveToFirst()

                // moveToFirst on an empty cursor leaves it after the last row, so an id with no
                // matching entry ends here as Failed.
                if (cursor.isAfterLast) return@withContext ObserveDownload.Status.Failed

                // Pending, paused and running states all fall to the else branch and report as
                // Downloading.
                when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                    DownloadManager.STATUS_SUCCESSFUL -> cursor.completed()
                    DownloadManager.STATUS_FAILED -> (ObserveDownload.Status.Failed)
                    else -> cursor.downloading()
                }
            }
        }

    private fun Cursor.completed(): ObserveDownload.Status.Completed {
        val uri = getString(getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
        return ObserveDownload.Status.Completed(uri)
    }

    private fun Cursor.downloading(): ObserveDownload.Status.Downloading {
        val bytesSoFar = getLong(getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
        val totalBytes = getLong(getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
        // Integer division truncates, so 1000 of 3000 bytes gives 100000 / 3000 = 33. A total of 0
        // yields null instead of dividing by zero.
        val progress = if (totalBytes == 0L) null else (bytesSoFar * 100 / totalBytes).toInt()

        return ObserveDownload.Status.Downloading(progress)
    }
}
