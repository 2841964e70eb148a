/*
 * Queues an FfmpegWorker job that combines a video URL and four sound URLs into a timestamped MP4
 * under the app's external Movies storage. Each call first reports failed or cancelled entries of
 * the FFMPEG_COMMAND unique work chain to the shared FFmpegStateChangeStatus as cancel events. It
 * then adds a network-constrained request, tagged with its output path, to that same chain, so
 * jobs run one after another.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.ffmpeg

import android.content.Context
import android.os.Environment
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valnezo.pnp.WorkManagerTag
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.guava.await

class StartFfmpegWork(
    private val workManager: WorkManager,
    private val context: Context,
    private val status: FFmpegStateChangeStatus
) {

    /**
     * Builds the output path by appending "outputs" to the Movies path string. Only that last
     * directory level is created if it is missing, and the returned file itself is not created
     * here.
     */
    private fun createFile(id: Int): File {
        val videoExternalStoragePath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path

        val workingDir = File(videoExternalStoragePath + "outputs")

        if (!workingDir.exists() || !workingDir.isDirectory) {
            workingDir.mkdir()
        }
        return File(workingDir, generateFileName(id))
    }

    /**
     * Names have one-second resolution, e.g. dance_<yyyyMMdd-HHmmss>_id7.mp4 for id 7, so two
     * calls with the same id in the same second give the same path.
     */
    private fun generateFileName(id: Int): String {
        val date =
            SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(Date())
        return "dance_${date}_id$id.mp4"
    }

    suspend operator fun invoke(
        videoURL: String,
        sound1URL: String,
        sound2URL: String,
        sound3URL: String,
        sound4URL: String,
        id: Int
    ) {
        // Report failed or cancelled works as cancelled
        workManager.getWorkInfosForUniqueWork(WorkManagerTag.FFMPEG_COMMAND.name)
            .await()
            .filter {
                it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED
            }.map {
                // Each event carries the work's output path, the tag added besides the worker class
                // name.
                status.notifyStateChange(FFmpegStateChangeStatus.Event.FFMPEG_CANCEL, it.tags.firstOrNull { tag -> tag != FfmpegWorker::class.java.name } ?: it.tags.first())
            }


        val file = createFile(id)
        val work = OneTimeWorkRequestBuilder<FfmpegWorker>()
            .setInputData(
                FfmpegWorker.data(
                    videoURL,
                    sound1URL,
                    sound2URL,
                    sound3URL,
                    sound4URL,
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

        // APPEND_OR_REPLACE queues this request after pending work in the chain, but replaces the
        // whole chain when it holds failed or cancelled work, which is why those entries are
        // reported above.
        workManager.enqueueUniqueWork(
            WorkManagerTag.FFMPEG_COMMAND.name,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            work
        )
    }
}
