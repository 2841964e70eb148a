/*
 * Turns callback-based ExoPlayer and CameraX calls into suspend functions, each of which registers
 * a one-shot callback and resumes its coroutine from it. It also reads Serializable intent extras
 * across API levels.
 */
package com.valnezo.pnp.video

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.common.util.concurrent.ListenableFuture
import java.io.Serializable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the player reports STATE_ENDED, and the listener removes itself before resuming.
 * It only reacts to a state change, so a player already ended when this is called stays suspended
 * until its state changes again.
 */
suspend fun ExoPlayer.awaitVideoEnd() {
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == ExoPlayer.STATE_ENDED) {
                    removeListener(this)
                    continuation.resume(Unit)
                }
            }
        }
        addListener(listener)

        // On cancellation the listener is detached from the player.
        continuation.invokeOnCancellation {
            removeListener(listener)
            continuation.resume(Unit)
        }
    }
}

/**
 * Starts recording and suspends until the callback fires. It returns the saved Uri on success,
 * which may itself be null, and null on any error, dropping the error code and message.
 */
@SuppressLint("RestrictedApi")
suspend fun VideoCapture.record(
    options: VideoCapture.OutputFileOptions,
    executor: ExecutorService
): Uri? =
    suspendCoroutine { continuation ->
        startRecording(options, executor, object : VideoCapture.OnVideoSavedCallback {
            @SuppressLint("RestrictedApi")
            override fun onVideoSaved(output: VideoCapture.OutputFileResults) {
                continuation.resume(output.savedUri)
            }

            override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                continuation.resume(null)
            }
        })
    }

/**
 * Only waits for the future to complete, with the listener run on the given executor. The provider
 * itself is not returned and must be read from the future.
 */
suspend fun ListenableFuture<ProcessCameraProvider>.awaitProvider(executor: Executor) {
    suspendCoroutine<Unit> { continuation ->
        addListener({
            continuation.resume(Unit)
        }, executor)
    }
}

/**
 * From API 33 this uses the typed overload, and earlier it uses the deprecated call with a safe
 * cast. Either way, a missing key or a value of another type gives null.
 */
inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(key) as? T
    }
