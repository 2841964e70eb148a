/*
 * Schedules one background FFmpeg run at a time through WorkManager under the unique name
 * "FFMPEG_COMMAND". invoke first reports earlier failed or cancelled runs through the shared
 * FFmpegStateChangeStatus. It then clears any old output file for the id and enqueues a
 * ULCFFfmpegWorker whose input data carries the arguments and the output path, which also serves
 * as the work tag.
 */
package com.valnezo.pnp.ui.player

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.FFmpegStateChangeStatus
import java.io.File
import kotlinx.coroutines.guava.await

class StartULCFFfmpegWorker(private val workManager: WorkManager, private val context: Context,
                            private val status: FFmpegStateChangeStatus) {

    suspend operator fun invoke(ffmpegArguments: List<String>, id: Long) {
        //Report failed or cancelled ffmpeg work as cancelled before starting a new one
        val uploads = workManager.getWorkInfosForUniqueWork("FFMPEG_COMMAND").await()
        uploads.filter { it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED }
            .forEach {
                // Each report is keyed by the output path tag of that work.
                val path = it.tags.firstOrNull { tag -> tag != ULCFFfmpegWorker::class.java.name } ?: return@forEach
                status.notifyStateChange(FFmpegStateChangeStatus.Event.FFMPEG_CANCEL, path)
            }

        // For id 42 this yields filesDir/perso42.mp4, with any older copy deleted first.
        val file = createFile(id)

        val uploadWorkRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<ULCFFfmpegWorker>()
                .setInputData(ULCFFfmpegWorker.data(ffmpegArguments, file.absolutePath))
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .addTag(file.absolutePath)
                .build()

        workManager
            .enqueueUniqueWork(
                "FFMPEG_COMMAND",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                uploadWorkRequest
            )
    }

    /**
     * Returns only a File handle, and nothing is created on disk here.
     */
    private fun createFile(id: Long): File {
        val existingFile = checkIfFileExists(id)
        existingFile?.delete()
        return File(context.filesDir, "perso${id}.mp4")
    }

    private fun checkIfFileExists(persoId: Long): File? {
        val directory = context.filesDir
        if (directory.exists() && directory.isDirectory) {
            directory.listFiles()?.let { files ->
                for (file in files) {
                    if (file.name == "perso${persoId}.mp4") {
                        return file
                    }
                }
            }
        }
        return null
    }

}
