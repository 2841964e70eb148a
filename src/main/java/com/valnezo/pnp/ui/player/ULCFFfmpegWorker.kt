/*
 * Runs an FFmpeg command as a WorkManager job and reports its start and outcome on the injected
 * FFmpegStateChangeStatus, keyed by the output path. The companion packs the argument list and
 * output path into the work's input Data, and the matching getters read them back. doWork swaps
 * the output placeholder for the real path before handing the arguments to FFmpegKit.
 */
package com.valnezo.pnp.ui.player

import android.content.Context
import android.app.Notification
import android.os.Build
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.FFmpegStateChangeStatus
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ULCFFfmpegWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams), KoinComponent {
    /**
     * Injected lazily through Koin on first use in doWork.
     */
    private val stateChangedEventBus: FFmpegStateChangeStatus by inject()
    private val tag = "UploadWorker"

    override suspend fun doWork(): Result {
        FFmpegKitConfig.enableLogCallback {
            Timber.i("${FFmpegKitConfig.getVersion()} : $it")
        }

        // The output path must be present in the input data; otherwise the !! throws before FFmpeg
        // runs.
        stateChangedEventBus.notifyStateChange(FFmpegStateChangeStatus.Event.FFMPEG_START, getOutPutPath()!!)
        // Any argument containing "OUTPUT.mp4" is replaced whole by the output path, so
        // ["-i","a.mp4","OUTPUT.mp4"] becomes ["-i","a.mp4",<output path>].
        val ffmpegArguments = getFfmpegArguments()?.map { arg -> if (arg.contains("OUTPUT.mp4")) getOutPutPath() else arg }?.toTypedArray()
        // FFmpegKit runs the command synchronously and returns once FFmpeg exits.
        val session = FFmpegKit.executeWithArguments(ffmpegArguments)
        return if (ReturnCode.isSuccess(session.returnCode)) {
            stateChangedEventBus.notifyStateChange(FFmpegStateChangeStatus.Event.FFMPEG_FINISH, getOutPutPath()!!)
            Result.success()
        } else {
            // On a non-success code FFMPEG_CANCEL is sent and the work fails, which the scheduler
            // sees as FAILED on its next call.
            stateChangedEventBus.notifyStateChange(FFmpegStateChangeStatus.Event.FFMPEG_CANCEL, getOutPutPath()!!)
            Timber.d(session.allLogs.last().message)
            Timber.e(
                String.format(
                    "Command execution failed with rc=%s and the output below.",
                    session
                )
            )
            Result.failure()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Up to API 30 this returns a foreground notification with a random id and an empty
        // Notification; newer versions use CoroutineWorker's default.
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            ForegroundInfo(Random.nextInt(), Notification())
        } else {
            super.getForegroundInfo()
        }
    }

    private suspend fun showErrorToast() {
        withContext(Dispatchers.Main) {
            Toast.makeText(applicationContext, "There was an error during the creation of your dance recording", Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private const val FFMPEG_COMMAND = "FFMPEG_COMMAND"
        private const val OUTPUT_PATH = "output_path"

        fun ULCFFfmpegWorker.getFfmpegArguments(): Array<String>? {
            return inputData.getStringArray(FFMPEG_COMMAND)
        }

        fun ULCFFfmpegWorker.getOutPutPath(): String? {
            return inputData.getString(OUTPUT_PATH)
        }

        /**
         * The keys must match those read by the two getters above, and the list is stored as a
         * String array.
         */
        fun data(
            ffmpegCommand : List<String>,
            outputPath : String
        ): Data {
            return workDataOf(
                FFMPEG_COMMAND to ffmpegCommand.toTypedArray(),
                OUTPUT_PATH to outputPath,
            )
        }
    }
}
