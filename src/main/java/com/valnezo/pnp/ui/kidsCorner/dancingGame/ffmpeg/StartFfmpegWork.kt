/*
 * Queues FFmpeg fusion jobs under one shared unique work name and picks the output file each job
 * will write. Before queuing, it sends a cancel event for each earlier job under that name that
 * failed or was cancelled, keyed by the job's output-path tag.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg

import android.content.Context
import android.os.Environment
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.guava.await
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StartFfmpegWork(
    private val workManager: WorkManager,
    private val context: Context,
    private val status: FFmpegStateChangeStatus
) {


    suspend operator fun invoke(
        ffmpegCommand: String,
        danceVideoPath: String,
        recordedVideoPath: String,
        backgroundUrl: String,
        filterUrl: String,
        id: Int,
    ) {
        val currentFfmpegWorkInfos = workManager.getWorkInfosForUniqueWork("FFMPEG_COMMAND")
            .await()

        currentFfmpegWorkInfos.filter {
            it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED
        }.forEach {
            status.notifyStateChange(
                FFmpegStateChangeStatus.Event.FFMPEG_CANCEL,
                it.tags.firstOrNull { tag -> tag != FfmpegWorker::class.java.name } ?: it.tags.first()
            )
        }

        val file = createFile(id)
        val request = OneTimeWorkRequest.Builder(FfmpegWorker::class.java)
            .setInputData(
                FfmpegWorker.data(
                    ffmpegCommand,
                    danceVideoPath,
                    recordedVideoPath,
                    backgroundUrl,
                    filterUrl,
                    file.absolutePath
                )
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag(file.absolutePath)
            .build()

        // APPEND_OR_REPLACE runs this job after the queued ones finish, but replaces the whole
        // chain if any failed or was cancelled. This is why those jobs were reported above.
        workManager.enqueueUniqueWork(
            "FFMPEG_COMMAND",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        )
    }

    private fun createFile(id: Int): File {

        val moviesFolder = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path + OUTPUT_DIR)

        if (!moviesFolder.exists() || !moviesFolder.isDirectory) {
            moviesFolder.mkdir()
        }

        return File(moviesFolder, generateFileName(id))
    }

    /**
     * Gives dance_<timestamp>_id7.mp4 for id 7. Two calls with the same id in the same second
     * produce the same name.
     */
    private fun generateFileName(id: Int) =
        "dance_" + SimpleDateFormat(
            "yyyyMMdd-HHmmss",
            Locale.getDefault()
        ).format(Date()) + "_id$id" + ".mp4"


}
