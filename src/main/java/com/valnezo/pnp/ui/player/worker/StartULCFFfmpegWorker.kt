/*
 * Queues a background FFmpeg render for an id, writing to perso<id>.mp4 in the app's files
 * directory after removing any older file of that name. Works share one unique chain, so renders
 * run one after another.
 */
package com.valnezo.pnp.ui.player.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.FFmpegStateChangeStatus
import java.io.File
import kotlinx.coroutines.guava.await

class StartULCFFfmpegWorker(
    private val workManager: WorkManager,
    private val context: Context,
    private val status: FFmpegStateChangeStatus
) {
    /**
     * Reports every failed or cancelled work of the "FFMPEG_COMMAND" chain as cancelled,
     * then appends a render of [ffmpegArguments] into `perso<id>.mp4`, tagged with
     * that file's path.
     */
    suspend operator fun invoke(ffmpegArguments: List<String>, id: Long) {
        val previousWorks = workManager.getWorkInfosForUniqueWork("FFMPEG_COMMAND").await()
        previousWorks.filter { it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED }
            .forEach { status.notifyStateChange(FFmpegStateChangeStatus.Event.FFMPEG_CANCEL, it.tags.firstOrNull { tag -> tag != ULCFFfmpegWorker::class.java.name } ?: it.tags.first()) }

        val file = createFile(id)
        val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(ULCFFfmpegWorker::class.java)
            .setInputData(ULCFFfmpegWorker.data(ffmpegArguments, file.absolutePath))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag(file.absolutePath)
            .build()

        // APPEND_OR_REPLACE queues after unfinished work, but replaces the chain when earlier work
        // failed or was cancelled, which is why those works are reported above.
        workManager.enqueueUniqueWork("FFMPEG_COMMAND", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    /**
     * Only deletes the old output; the returned File is not created on disk here.
     */
    private fun createFile(id: Long): File {
        val file = checkIfFileExists(id)
        if (file != null) {
            file.delete()
        }
        return File(context.filesDir, "perso$id.mp4")
    }

    /**
     * Returns null when the directory is missing or cannot be listed.
     */
    private fun checkIfFileExists(persoId: Long): File? {
        val cacheDir = this.context.filesDir
        if (cacheDir.exists() && cacheDir.isDirectory) {
            val files = cacheDir.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.name == "perso$persoId.mp4") {
                        return file
                    }
                }
            }
        }
        return null
    }
}
