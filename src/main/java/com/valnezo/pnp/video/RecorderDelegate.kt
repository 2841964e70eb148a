/*
 * Sets up the front camera with an on-screen preview and a video-capture use case, then records a
 * clip for as long as the ExoPlayer plays its video. start must run first: it binds the camera to
 * the context's lifecycle and stores the built VideoCapture in mVideoCapture, which recordVideo
 * reads. recordVideo records into the MediaStore video collection, waits for the player's video to
 * end, stops recording, and then renames the saved entry with a timestamp. Both methods return a
 * natpryce Result that carries Unit on failure.
 */
package com.valnezo.pnp.video

import android.content.ContentValues
import android.content.Context
import android.media.CamcorderProfile
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.LocalVideoLocation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

/**
 * The context is also cast to LifecycleOwner in start, so it must be one, such as an activity.
 * previewView shows the camera feed, and player decides when recording stops.
 */
class RecorderDelegate(private val context: Context,
                        private val previewView: PreviewView,
                        private val player: ExoPlayer,
                        private val cameraOrientation: CameraOrientation = CameraOrientation.PORTRAIT) {

    /**
     * A new Size is built on each access, and it is only the preview's target resolution.
     */
    private val previewSize : Size get() = Size(135, 240)
    /**
     * PORTRAIT maps to 1280x720 and LANDSCAPE to 720x1280, and this is used as the capture use
     * case's default resolution.
     */
    private val videoRecordingResolution : Size get() = when(cameraOrientation) {
        CameraOrientation.PORTRAIT -> Size(1280, 720)
        CameraOrientation.LANDSCAPE -> Size(720, 1280)
    }

    /**
     * Null until start builds it. If it is still null, recordVideo records nothing and returns
     * Failure, because the async result is then null.
     */
    private var mVideoCapture: VideoCapture? = null

    suspend fun start(): Result<Unit, Unit> = coroutineScope {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        // Waits through awaitProvider on the main executor before get is called below.
        cameraProviderFuture.awaitProvider(ContextCompat.getMainExecutor(context))
        cameraProviderFuture.get().let { cameraProvider ->

            val preview = Preview.Builder()
                .setTargetResolution(previewSize)
                .build().also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }

            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

            // Only the audio bit rate comes from the 720p profile. The video bit rate of 2.5
            // Mbit/s and the 24 fps frame rate are fixed.
            val camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P)


            mVideoCapture = VideoCapture.Builder()
                .apply {
                    camcorderProfile.let {
                        setDefaultResolution(videoRecordingResolution)
                        setAudioBitRate(camcorderProfile.audioBitRate)
                        setBitRate(2_500_000)
                        setVideoFrameRate(24)
                    }
                }
                .build()

            try {
                // Clearing earlier bindings first lets start be called again with a fresh preview
                // and capture use case.
                cameraProvider?.unbindAll()

                cameraProvider?.bindToLifecycle(
                    context as LifecycleOwner,
                    cameraSelector,
                    preview,
                    mVideoCapture!!
                )
                // A failed LifecycleOwner cast or a binding error is caught below and becomes
                // Failure(Unit), with nothing logged.
                Success(Unit)
            } catch (exc: Exception) {
                Failure(Unit)
            }
        }
    }

    /**
     * Recording starts in an async child. The caller then suspends until the player's video ends,
     * recording is stopped, and only then is the child's result awaited.
     */
    suspend fun recordVideo(): Result<LocalVideoLocation, Unit> = try {
        coroutineScope<Result<LocalVideoLocation, Unit>> {
            val contentValues = ContentValues()

            // From API 29 the primary external volume is named explicitly; earlier releases use
            // the legacy external content Uri.
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }

            // contentValues is empty here and is reused later for the rename.
            val outputOption = VideoCapture.OutputFileOptions
                .Builder(context.contentResolver, collection, contentValues)
                .build()

            async {
                mVideoCapture?.let { videoCapture ->
                    val executor = Executors.newSingleThreadExecutor()
                    try {
                        videoCapture.record(outputOption, executor)
                    } finally {
                        executor.shutdown()
                    }
                }
            }.let { current ->
                player.awaitVideoEnd()
                // This runs only after awaitVideoEnd resumes, so the clip spans the time the
                // player took to reach the end of its video.
                mVideoCapture?.stopRecording()

                // A non-null result is used as the saved entry's Uri. A null result, including
                // when there was no capture, gives Failure.
                current.await()?.let { savedUri ->
                    val videoFileName = "pnp_rr_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CANADA)
                        .format(Calendar.getInstance().time)
                    // Clearing ensures only the two name columns are updated. The name is pnp_rr_
                    // followed by the current local time as yyyyMMdd_HHmmss.
                    contentValues.clear()
                    contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, videoFileName)
                    contentValues.put(MediaStore.Video.Media.TITLE, videoFileName)

                    context.contentResolver.update(savedUri, contentValues, null, null)
                    Success(LocalVideoLocation(savedUri.toString()))
               } ?: run {
                    Failure(Unit)
                }
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stays cancelled instead of turning into
        // Failure.
        throw e
    } catch (e: Exception) {
        // Any other exception, including one raised by the async child and surfaced by await, is
        // logged and reported as Failure.
        Timber.e(e, "Error on recordVideo async.")
        Failure(Unit)
    }

    enum class CameraOrientation {
        PORTRAIT, LANDSCAPE
    }
}
