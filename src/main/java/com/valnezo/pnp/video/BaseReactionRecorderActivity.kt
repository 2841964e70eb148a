/*
 * Records a reaction video from the camera while a given video plays, then returns the outcome to
 * the caller as a serialized Result extra. In onCreate, a lifecycle coroutine starts the camera
 * through RecorderDelegate, then prepares ExoPlayer from the path in the launching intent, then
 * waits for the recording. Subclasses supply the camera preview, the player view and the camera
 * orientation. A camera error ends the screen with CameraFailure, and stopping or going back ends
 * it with Cancelled.
 */
package com.valnezo.pnp.video

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.camera.view.PreviewView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.natpryce.map
import com.natpryce.recover
import com.valnezo.pnp.LocalVideoLocation
import java.io.Serializable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

abstract class BaseReactionRecorderActivity<BINDING : ViewBinding>(bindingFactory: (LayoutInflater) -> BINDING) :
    BaseFullScreenActivity<BINDING>(bindingFactory) {

    sealed class Result : Serializable {
        data class Completed(val file: LocalVideoLocation) : Result()
        /**
         * Each object's readResolve returns its singleton, so a value read back from an Intent
         * extra still matches `==` checks.
         */
        object Cancelled : Result() {
            private fun readResolve(): Any = Cancelled
        }
        object CameraFailure : Result() {
            private fun readResolve(): Any = CameraFailure
        }
    }

    abstract val cameraView: PreviewView
    abstract val player: StyledPlayerView
    internal abstract val cameraOrientation: RecorderDelegate.CameraOrientation

    companion object {
        const val RESULT = "KEY_REACTION_RECORDER_PLAYER_RESULT"
        const val RESULT_CODE = 103
    }

    /**
     * It is built on first use, with no locking, and the same instance is shared by
     * RecorderDelegate and the player view.
     */
    private val exoPlayer: ExoPlayer by lazy(LazyThreadSafetyMode.NONE) {
        ExoPlayer.Builder(this@BaseReactionRecorderActivity).build()
    }

    private val recorderDelegate: RecorderDelegate by lazy(LazyThreadSafetyMode.NONE) {
        RecorderDelegate(this@BaseReactionRecorderActivity, cameraView, exoPlayer)
    }

    /**
     * Throws if the launching intent has no path extra.
     */
    private val videoPath: String
        get() = intent.getStringExtra(KEY_REACTION_RECORDER_VIDEO_FILE_PATH)!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // On failure the coroutine returns here, so the video player is never prepared.
            recorderDelegate.start().recover {
                finishWithResult(Result.CameraFailure)
                return@launch
            }
            initVideoPlayer()

            // A successful recording becomes Completed, and any failure value becomes
            // CameraFailure.
            val result = recorderDelegate.recordVideo()
                .map<LocalVideoLocation, Result, Unit> { Result.Completed(it) }
                .recover { Result.CameraFailure }
            // Throws CancellationException once the lifecycle scope is cancelled, so no result is
            // set after destruction.
            ensureActive()
            finishWithResult(result)
        }
    }

    private fun finishWithResult(result: Result) {
        val intent = Intent()
        intent.putExtra(RESULT, result)
        // The outcome travels in the RESULT extra, and the code is 103 in every case.
        setResult(RESULT_CODE, intent)
        finish()
    }

    private fun initVideoPlayer() {
        exoPlayer.playWhenReady = true
        player.player = exoPlayer
        exoPlayer.setMediaSource(createMediaSource(videoPath))
        exoPlayer.prepare()
    }

    private fun createMediaSource(path: String): ProgressiveMediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(this)
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(path)))
    }

    override fun onStop() {
        super.onStop()
        exoPlayer.playWhenReady = false
        finishWithResult(Result.Cancelled)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view first so it no longer points at the released player.
        player.player = null
        exoPlayer.release()
    }

    override fun onBackPressed() {
        finishWithResult(Result.Cancelled)
        super.onBackPressed()

    }
}
