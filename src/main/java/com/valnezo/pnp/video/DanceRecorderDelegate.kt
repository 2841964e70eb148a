/*
 * Records the front camera for as long as the given player plays its video. start binds a preview
 * and a video capture to the context's lifecycle and keeps the capture in mVideoCapture.
 * recordVideo records to a temporary file, waits for the video to end, stops capture and wraps the
 * result in a LocalVideoLocation. recordVideo needs a successful start first.
 */
package com.valnezo.pnp.video

import android.content.Context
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
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class DanceRecorderDelegate(private val context: Context, private val previewView: PreviewView, private val player: ExoPlayer) {


    /**
     * Stays null until start builds it; recordVideo records and stops through it.
     */
    internal var mVideoCapture: VideoCapture? = null

    suspend fun start(): Result<Unit, Unit> = coroutineScope {


        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        val executor: Executor = ContextCompat.getMainExecutor(context)

        cameraProviderFuture.awaitProvider(executor)
        val processCameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().setTargetResolution(Size(720, 1280)).build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

        val builder: VideoCapture.Builder = VideoCapture.Builder()
        builder.setDefaultResolution(Size(396, 704))
        builder.setAudioChannelCount(0)
        // 2 * 1024 * 1024 + 512 * 1024 is 2,621,440 bits per second.
        builder.setBitRate(2 * 1024 * 1024 + 512 * 1024)
        builder.setVideoFrameRate(24)

        mVideoCapture = builder.build()
        try {
            // Earlier bindings, such as from a previous start, are removed so the camera can be
            // bound again.
            processCameraProvider?.unbindAll()
            // The context must be a LifecycleOwner; otherwise the cast throws and is caught below
            // as Failure.
            processCameraProvider?.bindToLifecycle(
                context as LifecycleOwner, cameraSelector, preview, mVideoCapture
            )
            Success(Unit)
        } catch (ex: Exception) {
            Failure(Unit)
        }
    }


    suspend fun recordVideo(): Result<LocalVideoLocation, Unit> {
        return try {
            coroutineScope {
                val outFile = File.createTempFile("TMP_RECORD_", null)
                val outputFileOptions = VideoCapture.OutputFileOptions.Builder(outFile).build()

                // Recording runs until the played video ends
                val resultDeferred =
                    async { // this: CoroutineScope
                        // If start has not set the capture, run yields null and the result becomes
                        // Failure.
                        mVideoCapture?.run {
                            // A fresh executor is handed to each recording and shut down in
                            // finally, whether record returns or throws.
                            val executor = Executors.newSingleThreadExecutor()
                            try {
                                record(outputFileOptions, executor)
                            } finally {
                                executor.shutdown()
                            }
                        }
                    }

                // Suspends until the player's video ends while recording keeps running.
                player.awaitVideoEnd()

                // Stopping before the await lets the pending record finish with its output.
                mVideoCapture?.stopRecording()
                val videoUri = resultDeferred.await()

                videoUri?.run {
                    Success(LocalVideoLocation(toString()))
                } ?: Failure(Unit)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller is not turned into a Failure.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Error on recordVideo async.")
            Failure(Unit)
        }
    }

}
