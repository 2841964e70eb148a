/*
 * Runs one FFmpeg job as a WorkManager coroutine worker. Callers build its input with data(), and
 * doWork reads it back through the getter extensions. It fills the placeholders of the command
 * template with paths, splits the result into arguments while respecting quotes, and runs it.
 * Progress goes to the shared FFmpegStateChangeStatus as START, then FINISH or CANCEL, each keyed
 * by the output path, and a failure also shows a toast.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.ffmpeg

import android.content.Context
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS
import com.arthenica.mobileffmpeg.FFmpeg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import timber.log.debug
import timber.log.error
import timber.log.info

class FfmpegWorker(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    private val stateChangedEventBus: FFmpegStateChangeStatus by inject()

    companion object {
        private const val DANCE_VIDEO_PATH = "dance_video_path"
        private const val RECORDED_VIDEO_PATH = "recorded_video_path"
        private const val FFMPEG_COMMAND = "ffmpeg_command"
        private const val BACKGROUND_PATH = "background_url"
        private const val FILTER_PATH = "filter_url"
        private const val OUTPUT_PATH = "output_path"

        // Stores the six values under fixed keys; doWork needs every one, because each getter's
        // result is forced with !! and a missing key throws.
        fun data(
            ffmpegCommand: String,
            danceVideoPath: String,
            recordedVideoPath: String,
            backgroundUrl: String,
            filterUrl: String,
            outputPath: String
        ): Data =
            workDataOf(
                DANCE_VIDEO_PATH to danceVideoPath,
                RECORDED_VIDEO_PATH to recordedVideoPath,
                FFMPEG_COMMAND to ffmpegCommand,
                BACKGROUND_PATH to backgroundUrl,
                FILTER_PATH to filterUrl,
                OUTPUT_PATH to outputPath
            )

        fun FfmpegWorker.getDanceVideoPath() = inputData.getString(DANCE_VIDEO_PATH)

        fun FfmpegWorker.getRecordedVideoPath() = inputData.getString(RECORDED_VIDEO_PATH)

        fun FfmpegWorker.getFfmpegCommand() = inputData.getString(FFMPEG_COMMAND)

        fun FfmpegWorker.getBackgroundPath() = inputData.getString(BACKGROUND_PATH)

        fun FfmpegWorker.getFilterPath() = inputData.getString(FILTER_PATH)

        fun FfmpegWorker.getOutPutPath() = inputData.getString(OUTPUT_PATH)
    }

    /**
     * Used only to tag the debug line in doWork.
     */
    private val tag = "UploadWorker"

    override suspend fun doWork(): Result {
        // Sends mobile-ffmpeg log lines to Timber at info level; the callback is set on the static
        // Config, not on this worker.
        Config.enableLogCallback { message ->
            Timber.info { "mobile-ffmpeg : $message" }
        }

        Timber.tagged(tag).debug { "fusing ${getDanceVideoPath()} and ${getRecordedVideoPath()} " }

        // Replacements run in this order over the whole string, so '-i %background% %output%' with
        // /a/bg.png and /a/out.mp4 becomes '-i /a/bg.png /a/out.mp4'; a path that itself contains
        // a later placeholder would be replaced as well.
        val command =
            getFfmpegCommand()!!.replace(
                "%background%",
                getBackgroundPath()!!
            ).replace("%video_resized%", getDanceVideoPath()!!)
                .replace("%recorded%", getRecordedVideoPath()!!)
                .replace("%output%", getOutPutPath()!!)
                .replace("%filter%", getFilterPath()!!)

        // Sent before parsing and execution, so observers learn of the job even when it then
        // fails.
        stateChangedEventBus.notifyStateChange(
            FFmpegStateChangeStatus.Event.FFMPEG_START,
            getOutPutPath()!!
        )

        // Split the command into arguments, keeping quoted sections together
        val commandArguments = mutableListOf<String>()

        val argument = StringBuilder()
        var quoteStarted = false
        var tickStarted = false
        // Example: -vf 'scale=1 2' out.mp4 gives [-vf, scale=1 2, out.mp4]. Enclosing quotes are
        // dropped, and a quote of the other kind inside a quoted section is kept. A quote after a
        // backslash is kept together with the backslash.
        command.forEachIndexed { index: Int, c: Char ->
            val previousChar: Char? = if (index > 0) command[index - 1] else null

            // Spaces end an argument only outside quotes; the buffer is flushed only when
            // non-empty, so repeated spaces or an empty '' pair add no argument.
            if (c == ' ') {
                if (quoteStarted || tickStarted) {
                    argument.append(c)
                } else if (argument.isNotEmpty()) {
                    commandArguments.add(argument.toString())
                    argument.clear()
                }
            } else if (c == '\'' && (previousChar == null || previousChar != '\\')) {
                if (quoteStarted) {
                    quoteStarted = false
                } else if (tickStarted) {
                    argument.append(c)
                } else {
                    quoteStarted = true
                }
            } else if (c == '\"' && (previousChar == null || previousChar != '\\')) {
                if (tickStarted) {
                    tickStarted = false
                } else if (quoteStarted) {
                    argument.append(c)
                } else {
                    tickStarted = true
                }
            } else {
                argument.append(c)
            }
        }
        // The last argument has no trailing space to flush it; an unclosed quote simply runs to
        // the end of the string.
        if (argument.isNotEmpty()) {
            commandArguments.add(argument.toString())
        }

        // Returns only when FFmpeg has finished; the return code alone picks the success or
        // failure path.
        val rc = FFmpeg.execute(*commandArguments.toTypedArray())

        if (rc == RETURN_CODE_SUCCESS) {
            stateChangedEventBus.notifyStateChange(
                FFmpegStateChangeStatus.Event.FFMPEG_FINISH,
                getOutPutPath()!!
            )
        } else {
            Timber.debug { Config.getLastCommandOutput() }
            Timber.error { "Command execution failed with rc=$rc and the output below." }
            showErrorToast()
            stateChangedEventBus.notifyStateChange(
                FFmpegStateChangeStatus.Event.FFMPEG_CANCEL,
                getOutPutPath()!!
            )
            return Result.failure()
        }
        return Result.success()
    }

    /**
     * Toasts must be shown from the main thread, hence the switch to Dispatchers.Main.
     */
    suspend fun showErrorToast() {
        withContext(Dispatchers.Main) {
            Toast.makeText(
                applicationContext,
                "There was an error during the creation of your dance recording",
                Toast.LENGTH_LONG
            )
                .show()
        }
    }
}
