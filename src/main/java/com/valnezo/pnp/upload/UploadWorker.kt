/*
 * Runs as a WorkManager job that uploads one recorded reaction video and then registers it as a
 * reaction for a perso. The input built by data() holds the perso id and the file path, and the
 * companion extensions read them back. doWork streams the file to uploadVideo and reads the stored
 * file id from the JSON reply. It then posts a result notification, signals the event bus and
 * calls createReaction. While the job runs as a foreground service it shows an indeterminate
 * progress notification.
 */
package com.valnezo.pnp.upload

import android.Manifest
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.natpryce.Failure
import com.natpryce.Success
import com.natpryce.map
import com.natpryce.recover
import com.valnezo.pnp.FileId
import com.valnezo.pnp.LocalVideoLocation
import com.valnezo.pnp.MediaFileType
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.Progress
import com.valnezo.pnp.data.ProgressCallResult
import com.valnezo.pnp.file.MediaFileInputStream
import com.valnezo.pnp.file.ReadFileInChunks
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import timber.log.debug
import timber.log.error

class UploadWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Keys are shared between data(), which writes the input, and the extensions that read it
     * back, so a renamed key must change in both places.
     */
    companion object {
        private const val FILE_PATH = "FILE_PATH"
        private const val PERSO_ID = "PERSO_ID"
        private const val PROGRESS = "PROGRESS"

        /**
         * Reads 0 until the worker has published progress through setUploadProgress.
         */
        val WorkInfo.uploadProgress: Progress get() = Progress(progress.getFloat(PROGRESS, 0.0f))

        /**
         * Gives -1 when the input has no perso id, for example if the work was enqueued without
         * data().
         */
        val UploadWorker.persoId: PersoId get() = PersoId(inputData.getLong(PERSO_ID, -1L))

        /**
         * Throws a NullPointerException if the input has no file path.
         */
        val UploadWorker.video: LocalVideoLocation
            get() = LocalVideoLocation(inputData.getString(FILE_PATH)!!)

        fun data(perso: PersoId, video: LocalVideoLocation) = workDataOf(
            PERSO_ID to perso.value, FILE_PATH to video.value
        )

        suspend fun UploadWorker.setUploadProgress(progress: Progress) {
            setProgress(workDataOf(PROGRESS to progress.value))
        }
    }

    private val uploadVideo: UploadVideoHttp by inject()

    private val createReaction: CreateReaction by inject()

    private val readFile: ReadFileInChunks by inject()

    private val getChunksCount: GetUploadChunksCount by inject()

    private val stateChangedEventBus: UploadStateChangeEventBus by inject()

    private val tag = "UploadWorker"

    override suspend fun doWork(): Result {

        // Counts start at 0, so attempts 0, 1 and 2 run and the fourth run fails at once without
        // uploading.
        if (runAttemptCount >= 3) return Result.failure()

        Timber.tagged(tag).debug { "Uploading reaction file $video for $persoId. Attempt: $runAttemptCount." }

        return try {

            val response = uploadVideo(MediaFileInputStream(applicationContext, video), MediaFileType.MP4)

            Timber.tagged(tag).debug { "DEBUG - Uploading reaction file $video for $persoId finished with code ${response.code}. Attempt: $runAttemptCount." }

            Timber.tagged(tag).debug { "DEBUG - result : $response" }

            if (response.isSuccessful) {
                // The upload response carries the id of the stored file
                val optInt = response.body!!.string().run {
                    JSONObject.NULL
                    // optInt returns 0 when "id" is missing or is not a number, so FileId(0) is
                    // passed on in that case.
                    JSONObject(this).optInt("id")
                }
                // The success notification and the bus event happen before createReaction. If
                // createReaction fails, the retry runs doWork again from the start and uploads the
                // file a second time.
                showResultNotification(Success(Unit))
                stateChangedEventBus.notifyStateChange(UploadStateChangeEventBus.Event.UPLOAD_START_OR_FINISH)
                createReaction(persoId, FileId(optInt))
                    .map { Result.success() }
                    .recover { Result.retry() }
            } else {
                // Closes the response to release its connection, since the body is never read on
                // this path. An unsuccessful HTTP code ends with failure and no retry, and no
                // notification or bus event is sent.
                response.close()
                showErrorToast()
                Result.failure()
            }


        } catch (e: CancellationException) {
            // Rethrown untouched, so that cancelling the work is not reported to the user as a
            // failed upload.
            throw e
        } catch (e: Throwable) {
            Timber.tagged(tag).error(e) { "DEBUG - Uploading reaction file $video for $persoId failed. Attempt: $runAttemptCount. " + e.message }
            showResultNotification(Failure(Unit))
            showErrorToast()
            stateChangedEventBus.notifyStateChange(UploadStateChangeEventBus.Event.UPLOAD_START_OR_FINISH)
            // Rethrown after reporting, so the error reaches WorkManager instead of being turned
            // into a Result here.
            throw e
        }
    }

    private suspend fun showErrorToast() {
        // Toasts must be shown from the main thread, while doWork runs on a background dispatcher.
        withContext(Dispatchers.Main) {
            Toast.makeText(
                applicationContext,
                com.valnezo.pnp.R.string.reaction_upload_fail_lbl,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * A new random id on each call means the foreground notification does not reuse an earlier id.
     * API 34 and later also declares the short-service foreground type.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(
                Random.nextInt(),
                pendingUploadNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE
            )
        } else {
            ForegroundInfo(
                Random.nextInt(),
                pendingUploadNotification(),
            )
        }

    private fun uploadCompletedNotification(result: com.natpryce.Result<Unit, Unit>): Notification =
        NotificationCompat.Builder(applicationContext, "FILE_UPLOAD")
            .setSmallIcon(com.valnezo.pnp.R.drawable.pw_notification)
            .setContentTitle(
                applicationContext.getString(
                    when (result) {
                        is Success -> com.valnezo.pnp.R.string.reaction_recorder_toast_msg
                        is Failure -> com.valnezo.pnp.R.string.reaction_upload_fail_lbl
                    }
                )
            )
            .build()

    /**
     * Only Pending results publish progress and ping the bus. Every other result is ignored.
     */
    private suspend fun updateProgress(result: ProgressCallResult<Unit>) {
        if (result is ProgressCallResult.Pending) {
            setUploadProgress(result.progress)
            stateChangedEventBus.notifyStateChange(UploadStateChangeEventBus.Event.PROGRESS_UPDATE)
        }
    }

    /**
     * Without the POST_NOTIFICATIONS grant the result is dropped silently. A random id keeps each
     * result as a separate notification instead of replacing the previous one.
     */
    private fun showResultNotification(result: com.natpryce.Result<Unit, Unit>) {
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(
            Random.nextInt(),
            uploadCompletedNotification(result)
        )
    }


    /**
     * Because indeterminate is true, the bar animates and the 0 of 100 values are not shown as
     * real progress.
     */
    private fun pendingUploadNotification(): Notification {
        return NotificationCompat.Builder(applicationContext, "FILE_UPLOAD")
            .setSmallIcon(com.valnezo.pnp.R.drawable.pw_notification)
            .setContentTitle(applicationContext.getString(com.valnezo.pnp.R.string.reaction_recorder_inprogress_alert))
            .setProgress(0, 100, true)
            .build()
    }
}
