package com.valnezo.pnp.video

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.camera.video.PendingRecording
import androidx.camera.video.VideoRecordEvent
import androidx.media3.common.Player
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.selects.select

/**
 * Suspends until the ExoPlayer reaches the END state.
 * Returns normally at the end of playback and also when cancelled.
 */
suspend fun androidx.media3.exoplayer.ExoPlayer.awaitVideoEnd() =
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    // Removed before resuming so a later end of playback cannot resume twice.
                    removeListener(this)
                    continuation.resume(Unit) // Always resumes normally
                }
            }
        }
        addListener(listener)
        continuation.invokeOnCancellation {
            removeListener(listener)
            continuation.resume(Unit) // No exception!
        }
    }

// Compat: getSerializableExtra with API 33+ generic overload
inline fun <reified T : java.io.Serializable> Intent.getSerializableExtraCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        // as? gives null when the stored value is not a T.
        @Suppress("DEPRECATION") getSerializableExtra(key) as? T
    }

// Utility: safely get final output Uri from FinalizeEvent
fun VideoRecordEvent.Finalize.outputUriOrNull(): Uri? =
    if (hasError()) null else outputResults.outputUri

/**
 * Starts recording and suspends until [stopWhen] completes or the recording
 * finalizes on its own, then stops the recording and returns its output Uri,
 * or null if the recording failed.
 *
 * On cancellation the recording is stopped, the output Uri is handed to
 * [discard] once the Finalize event arrives, and the cancellation is rethrown.
 */
suspend fun PendingRecording.recordUntil(
    executor: java.util.concurrent.Executor,
    discard: (Uri) -> Unit,
    stopWhen: suspend () -> Unit,
): Uri? = kotlinx.coroutines.CompletableDeferred<VideoRecordEvent.Finalize>().let { finalize ->
    val recording = start(executor) { res ->
        if (res is VideoRecordEvent.Finalize) finalize.complete(res)
    }
    try {
        kotlinx.coroutines.coroutineScope {
            val stopWhenJob = async { stopWhen() }
            select<Unit> {
                stopWhenJob.onAwait { }
                // The recording finalized on its own first, so stopWhen is cancelled;
                // coroutineScope waits for its children and would otherwise keep waiting on it.
                finalize.onAwait { stopWhenJob.cancel() }
            }
        }
    } catch (t: Throwable) {
        if (t is java.util.concurrent.CancellationException) {
            // The output Uri is only known from the Finalize event, so discard runs once that
            // event arrives rather than now.
            finalize.invokeOnCompletion {
                val uri = finalize.getCompleted().outputResults.outputUri
                discard(uri)
            }
        }
        // Stop before rethrowing so a failed or cancelled wait never leaves the recording running.
        recording.stop()
        throw t
    }
    recording.stop()
    // Finalize arrives only after stop, so this waits for the recorder to finish writing.
    val finalizeEvent = finalize.await()
    finalizeEvent.outputUriOrNull()
}
