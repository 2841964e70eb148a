/*
 * Runs one FFmpeg command as WorkManager work to fuse a dance video with a recording into an
 * output file. The companion's data() packs the command template and paths into input Data, and
 * its getters read them back in doWork(). doWork() fills the placeholders and sends a start event.
 * It then runs FFmpeg synchronously and sends a finish or cancel event, each keyed by the output
 * path.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg

import android.content.Context
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import timber.log.debug
import timber.log.error
import timber.log.info

class FfmpegWorker(
    private val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams), KoinComponent {
    /**
     * Koin resolves this lazily on first use, so a FFmpegStateChangeStatus definition must be
     * registered before doWork() runs.
     */
    private val stateChangedEventBus: FFmpegStateChangeStatus by inject()


    override suspend fun doWork(): Result {
        // Routes every FFmpeg log line to Timber, registered again on each run.
        Config.enableLogCallback {
            Timber.info { "mobile-ffmpeg : $it" }
        }
        Timber.tagged(tag).debug { "fusing ${getDanceVideoPath()} and ${getRecordedVideoPath()} " }


        // Substitute the placeholders of the command template with the actual paths
        val variablesApplied = getFfmpegCommand()!!
            .replace(
                "%background%",
               getBackgroundPath()!!
            )
            .replace(
                "%video_resized%",

                getDanceVideoPath()!!
            )
            .replace(
                "%recorded%",
                getRecordedVideoPath()!!
            )
            .replace(
                "%output%",
                getOutPutPath()!!
            )
            .replace("%filter%", getFilterPath()!!)

        // StartFfmpegWork tags the request with this same output path, so events from both places
        // share one key.
        stateChangedEventBus.notifyStateChange(FFmpegStateChangeStatus.Event.FFMPEG_START,getOutPutPath()!!)


        // execute blocks until FFmpeg exits and returns its exit code; only 0 counts as success.
        return when (val rc = FFmpeg.execute(variablesApplied)) {
            0 -> {
                stateChangedEventBus.notifyStateChange(FFmpegStateChangeStatus.Event.FFMPEG_FINISH,getOutPutPath()!!)

                Result.success()
            }

            else -> {
                Timber.debug { Config.getLastCommandOutput() }
                Timber.error { "Command execution failed with rc=$rc and the output below." }
                showErrorToast()
                // Sent only after the toast has been posted on the main thread.
                stateChangedEventBus.notifyStateChange(FFmpegStateChangeStatus.Event.FFMPEG_CANCEL,getOutPutPath()!!)
                Result.failure()
            }
        }
    }

    /**
     * Toasts must be shown from the main thread, so this switches there and suspends until done.
     */
    private suspend fun showErrorToast() {
        withContext(Dispatchers.Main) {
            Toast.makeText(
                applicationContext,
                "There was an error during the creation of your dance recording",
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    companion object {

        private const val DANCE_VIDEO_PATH = "dance_video_path"
        private const val RECORDED_VIDEO_PATH = "recorded_video_path"
        private const val FFMPEG_COMMAND = "ffmpeg_command"
        private const val OUTPUT_PATH = "output_path"
        private const val FILTER_PATH = "filter_url"
        private const val BACKGROUND_PATH = "background_url"
        /**
         * The keys written here are the ones the getters below read. WorkManager caps Data at 10
         * KB, so a very long command makes build() throw.
         */
        fun data(
            ffmpegCommand: String,
            danceVideoPath: String,
            recordedVideoPath: String,
            backgroundUrl: String,
            filterUrl: String,
            outputPath: String
        ): Data {
            val dataBuilder = Data.Builder()
            listOf(
                DANCE_VIDEO_PATH to danceVideoPath,
                RECORDED_VIDEO_PATH to recordedVideoPath,
                FFMPEG_COMMAND to ffmpegCommand,
                BACKGROUND_PATH to backgroundUrl,
                FILTER_PATH to filterUrl,
                OUTPUT_PATH to outputPath
            ).forEach {
                dataBuilder.put(it.first, it.second)

            }

            return dataBuilder.build()
        }
        /**
         * Each getter returns null when its key is absent.
         */
        fun FfmpegWorker.getDanceVideoPath() = inputData.getString(DANCE_VIDEO_PATH)
        fun FfmpegWorker.getRecordedVideoPath() = inputData.getString(RECORDED_VIDEO_PATH)
        fun FfmpegWorker.getFfmpegCommand() = inputData.getString(FFMPEG_COMMAND)
        fun FfmpegWorker.getOutPutPath() = inputData.getString(OUTPUT_PATH)
        fun FfmpegWorker.getFilterPath() = inputData.getString(FILTER_PATH)
        fun FfmpegWorker.getBackgroundPath() = inputData.getString(BACKGROUND_PATH)

    }

    private val tag = "UploadWorker"
}
