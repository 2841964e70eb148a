/*
 * Schedules a background WorkManager job that melts a list of render commands into a local media
 * file named after the given id. The call writes the commands to a JSON file in filesDir and
 * deletes any old output at the target path. It then reports a dispatch metric and enqueues
 * ULCFMeltWorker, tagged with the output path, under one of two unique work names. Before
 * streaming renders it skips duplicates and emits cancel events for failed jobs. Downloads are
 * refused while meltRuntime reports rendering, and after enqueueing they are polled until the
 * newest job in their chain finishes.
 */
package com.valnezo.pnp.ui.player.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valnezo.pnp.data.flattening.RenderCommand
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.FFmpegStateChangeStatus
import com.valnezo.pnp.ui.player.worker.metrics.FlatteningFlow
import com.valnezo.pnp.ui.player.worker.metrics.FlatteningMetricsCollector
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.guava.await

class StartULCFMeltWorker(
    private val workManager: WorkManager,
    private val context: Context,
    private val status: FFmpegStateChangeStatus,
    private val metrics: FlatteningMetricsCollector,
    private val meltRuntime: MeltRuntime,
) {

    suspend operator fun invoke(
        renderCommands: List<RenderCommand>,
        id: Long,
        isDownload: Boolean = false,
        displayName: String? = null,
        audioOnly: Boolean = false,
        mp3: Boolean = false,
        flatteningId: String? = null,
    ): Boolean {
        // An empty command list returns false before any work is queried, written or enqueued.
        if (renderCommands.isEmpty()) {
            return false
        }

        // Notify cancellation for previously failed or cancelled melt work
        if (!isDownload) {
            val currentWork = workManager.getWorkInfosForUniqueWork("MELT_COMMAND").await()
            val outputFile = outputFileFor(id, isDownload, audioOnly, mp3).absolutePath
            for (workInfo in currentWork) {
                // A job counts as a duplicate when it is unfinished and carries this output path
                // as a tag, which the enqueue below adds, so a repeat call with the same id and
                // flags returns true without enqueuing again.
                if (!workInfo.state.isFinished && workInfo.tags.contains(outputFile))
                    return true

            }
            val finishedWork = currentWork.filter {
                it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED
            }
            finishedWork.forEach {
                // The cancel event is keyed by the output path tag of each failed or cancelled work.
                val pathTag = it.tags.firstOrNull { tag -> tag != ULCFMeltWorker::class.java.name } ?: it.tags.first()
                status.notifyStateChange(FFmpegStateChangeStatus.Event.FFMPEG_CANCEL, pathTag)
            }
        }
        // But not if one is in progress
        // TODO broadcast message to user here
        if (isDownload && meltRuntime.isRendering.value) {
            return false
        }

        val workerName =  if (isDownload) "MELT_DOWNLOAD_COMMAND" else "MELT_COMMAND"

        // Download and streaming use separate JSON files, so they cannot overwrite each other: id
        // 42 gives rendercommands42_hd.json for a download and rendercommands42.json otherwise.
        val renderCommandsFile = File(context.filesDir, "rendercommands${id}${if (isDownload)"_hd" else ""}.json")
        writeRenderCommands(renderCommandsFile, renderCommands)
        val renderCommandsPath = renderCommandsFile.absolutePath

        val outputFile = createOutputFile(id, isDownload, audioOnly, mp3)
        // Emit dispatch metrics. flowType is inferred from the same
        // flags used to pick output filename — one source of truth.
        val uploadCount = renderCommands.count { it.uploads }
        // The multi-asset flag needs more than one command with uploads set; for example, 2 of 3
        // flagged gives MULTI_ASSET_STREAMING, unless the download or audio flags win first.
        val flow = metricsFlow(isDownload, audioOnly, mp3, uploadCount > 1)
        metrics.onDispatch(id, flow, renderCommands.size)

        val data = ULCFMeltWorker.data(renderCommandsPath, outputFile.absolutePath, isDownload, displayName, mp3, flatteningId, id)
        val request =
            OneTimeWorkRequest.Builder(ULCFMeltWorker::class.java)
                .setInputData(data)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .addTag(outputFile.absolutePath)
                .build()
        // APPEND_OR_REPLACE chains the request after unfinished work of the same name, or starts a
        // new chain if that work failed or was cancelled.
        workManager.enqueueUniqueWork(workerName, ExistingWorkPolicy.APPEND_OR_REPLACE, request)

        // Streaming renders return as soon as the job is queued; only downloads make the caller
        // wait.
        if (!isDownload) return true

        // Wait until the latest download work has finished
        var workInfoList = workManager.getWorkInfosForUniqueWork(workerName).await()
        var latestWorkInfo = workInfoList.lastOrNull()

        // The loop exits once the last WorkInfo is finished, or when none exists, and the result
        // stays true whether that job succeeded, failed or was cancelled.
        while (latestWorkInfo != null && !latestWorkInfo.state.isFinished) {
            delay(500)
            workInfoList = workManager.getWorkInfosForUniqueWork(workerName).await()
            latestWorkInfo = workInfoList.lastOrNull()
        }

        return true
    }

    private fun metricsFlow(
        isDownload: Boolean,
        audioOnly: Boolean,
        mp3: Boolean,
        hasAssetPlan: Boolean,
    ): FlatteningFlow = when {
        // Download is checked first, so an HD audio render is reported as HD_DOWNLOAD even though
        // its file name follows the audio rules.
        isDownload -> FlatteningFlow.HD_DOWNLOAD
        audioOnly && mp3 -> FlatteningFlow.CALL_AUDIO
        audioOnly -> FlatteningFlow.STREAMING_AUDIO
        hasAssetPlan -> FlatteningFlow.MULTI_ASSET_STREAMING
        else -> FlatteningFlow.STREAMING_VIDEO
    }

    fun outputFileFor(
        id: Long,
        isDownload: Boolean,
        audioOnly: Boolean,
        mp3: Boolean,
    ): File {
        // Audio renders land at perso<id>.m4a or .mp3; HD audio has no
        // _hd suffix. Video uses perso<id>.mp4 or perso<id>_hd.mp4.
        val name = when {
            // Audio flags are checked before isDownload; for id 7 with isDownload and audioOnly
            // set and mp3 unset, the result is perso7.m4a, the same path a streaming audio render
            // uses.
            audioOnly && mp3 -> "perso${id}.mp3"
            audioOnly -> "perso${id}.m4a"
            isDownload -> "perso${id}_hd.mp4"
            else -> "perso${id}.mp4"
        }
        return File(context.filesDir, name)
    }

    /**
     * Clears any earlier render at the same path before the new job is queued; when no file
     * exists, nothing is done.
     */
    private fun createOutputFile(id: Long, isDownload: Boolean, audioOnly: Boolean, mp3: Boolean): File {
        val file = outputFileFor(id, isDownload, audioOnly, mp3)
        if (file.exists()) {
            file.delete()
        }
        return file
    }

    companion object {
        private const val POLL_INTERVAL_MS = 500L
    }
}
