/*
 * Plays a reference dance video, then runs a countdown and records the user with
 * DanceRecorderDelegate while the video plays again from the start. onCreate prepares the
 * ExoPlayer from the intent's video path, and each onResume starts the delegate and wires the
 * buttons. Countdown ticks go from countDownTimer to TimerEvolutionListener, which updates the UI
 * and calls startRecording when the countdown ends. Every exit path hands a serializable Result
 * back to the caller under RESULT with RESULT_CODE. The isRecording flag is shared by the
 * video-end listener and back handling.
 */
package com.valnezo.pnp.video

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.LocalVideoLocation
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.video.databinding.ActivityDanceRecorderBinding
import com.valnezo.pnp.video.databinding.ReactionRecorderPlayerBinding
import com.valnezo.pnp.video.operator.addOnVideoEndListener

import java.io.Serializable

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class DanceRecorderActivity : BaseFullScreenActivity<ActivityDanceRecorderBinding>(ActivityDanceRecorderBinding::inflate) {

    /**
     * Outcome returned to the caller. It is Serializable so it can be stored in the result Intent
     * through putExtra.
     */
    sealed class Result : Serializable {
        data class Completed(val file: LocalVideoLocation) : Result()
        object ClosedBeforeRecord : Result()
        object Cancelled : Result()
        object CameraFailure : Result()
    }

    /**
     * Set to true only in startRecording and never reset. While true, reaching the end of the
     * video no longer rewinds it, and a back press reports Cancelled.
     */
    private var isRecording: Boolean = false

    private val playerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ReactionRecorderPlayerBinding.bind(binding.playerInclude.root)
    }
    private val exoPlayer by lazy(LazyThreadSafetyMode.NONE) {
        ExoPlayer.Builder(this).build()
    }
    private val analytics: AnalyticsFacade by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * The delegate gets the same exoPlayer that this activity controls, plus the camera preview
     * view.
     */
    private val recorderDelegate: DanceRecorderDelegate by lazy(LazyThreadSafetyMode.NONE) {
        DanceRecorderDelegate(this, binding.cameraPreview, exoPlayer)
    }

    private val listener = object : TimerEvolutionListener {
        override fun onTimerFinished() {
            binding.frameDanceLayout.isVisible = false
            binding.arrowBack.isVisible = false
            startRecording()
        }

        override fun onProgress(remainingMillis: Long) {
            // Integer division truncates, so 5400 ms shows "5" and 900 ms shows "0".
            binding.countDown.text = (remainingMillis / 1000).toString()
            binding.countDownProgress.setProgress((remainingMillis / 1000).toInt(), true)

            // Shortly before recording starts, hide the camera preview by shrinking it to 1x1
            if (remainingMillis < 2000) {
                binding.instruction2.isVisible = false
                binding.instruction1.text = getString(R.string.dancing_startsin_lbl)
                // Shrinking to 1x1 restores the initial size that initViews sets.
                binding.cameraPreview.layoutParams.height = 1
                binding.cameraPreview.layoutParams.width = 1
            }

        }
    }

    /**
     * Counts down COUNTDOWN_DURATION (6000 ms) with ticks every 1000 ms, forwarding each tick and
     * the finish to listener.
     */
    private val countDownTimer = object : CountDownTimer(COUNTDOWN_DURATION, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            listener.onProgress(millisUntilFinished)
        }

        override fun onFinish() {
            listener.onTimerFinished()
        }
    }

    /**
     * The !! makes this throw if the extra is absent.
     */
    private val videoPath get() = intent.getStringExtra("KEY_REACTION_RECORDER_VIDEO_FILE_PATH")!!
    /**
     * Falls back to -1 when the extra is missing. It is only passed to analytics.
     */
    private val id get() = intent.getIntExtra(KEY_DANCE_RECORDER_ID, -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVideoPlayer()
    }

    override fun onResume() {
        super.onResume()
        initViews(binding)
    }

    /**
     * Runs on every onResume, so the delegate's start is launched again and the click listeners
     * are reassigned each time. A Failure from start ends the screen with CameraFailure.
     */
    private fun initViews(binding: ActivityDanceRecorderBinding) {
        lifecycleScope.launch {
            val initialized = recorderDelegate.start()
            if (initialized is Failure) {
                finishWithResult(Result.CameraFailure)
            }
        }
        binding.run {
            frameDanceLayout.isVisible = false
            replay.setOnClickListener { view ->
                view.isVisible = false
                replay()
            }

            arrowBack.setOnClickListener {
                onBackPressed()
            }

            binding.cameraPreview.layoutParams.width = 1
            binding.cameraPreview.layoutParams.height = 1

            // Pauses and rewinds the reference video and expands the preview so the user can frame
            // themselves. It also resets progress to 6, which is COUNTDOWN_DURATION / 1000, to
            // match the first tick.
            startRecord.setOnClickListener {
                binding.instruction1.text = "Make sure you can see yourself!"
                startRecord.isVisible = false
                replay.isVisible = false
                frameDanceLayout.isVisible = true
                binding.cameraPreview.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.cameraPreview.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                exoPlayer.playWhenReady = false
                exoPlayer.seekTo(0L)
                    binding.countDownProgress.progress = 6

                countDownTimer.start()
            }
        }
    }

    /**
     * setResult must precede finish so the caller receives the Result.
     */
    private fun finishWithResult(result: Result) {
        setResult(RESULT_CODE, Intent().apply { putExtra(RESULT, result) })
        finish()
    }

    private fun replay() {
        exoPlayer.seekTo(0L)
        exoPlayer.playWhenReady = true
    }

    private fun startRecording() {
        analytics.logDanceClicked(AnalyticsEvent.DanceAction.DANCE_RECORD, id)
        isRecording = true
        lifecycleScope.launch {
            exoPlayer.seekTo(0L)
            exoPlayer.playWhenReady = true

            // Success maps to Completed with the recorded location, and Failure maps to
            // CameraFailure. Any thrown Exception becomes Cancelled, including a coroutine
            // CancellationException.
            val result = try {
                when (val result = recorderDelegate.recordVideo()) {
                    is Success -> Result.Completed(result.value)
                    is Failure -> Result.CameraFailure
                }
            } catch (e: Exception) {
                Result.Cancelled
            }

            // Because the catch above also swallows cancellation, this throws again if
            // lifecycleScope was cancelled. That way no result is set after the activity is
            // destroyed.
            ensureActive()
            finishWithResult(result)
        }
    }

    /**
     * playWhenReady set before prepare means the video starts as soon as it is buffered. Outside
     * recording, the end of the video rewinds, pauses and reveals the replay button.
     */
    private fun initVideoPlayer() {
        exoPlayer.apply {
            analytics.logDanceClicked(AnalyticsEvent.DanceAction.DANCE_PREVIEW, id)
            playWhenReady = true
            addOnVideoEndListener {
                if (!isRecording) {
                    seekTo(0)
                    playWhenReady = false
                    binding.replay.isVisible = true
                }
            }
            playerBinding.playerView.player = this

            setMediaSource(createMediaSource(videoPath))
            prepare()
        }
    }

    /**
     * Builds a progressive (single-file) source from the path parsed as a Uri.
     */
    private fun createMediaSource(path: String): ProgressiveMediaSource {
        return ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this))
            .createMediaSource(MediaItem.fromUri(Uri.parse(path)))
    }

    /**
     * Leaving the foreground at any stage cancels the countdown, pauses playback and ends the
     * activity as Cancelled.
     */
    override fun onStop() {
        super.onStop()
        countDownTimer.cancel()
        exoPlayer.playWhenReady = false
        finishWithResult(Result.Cancelled)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The view is detached before the player is released so it doesn't hold a released player.
        playerBinding.playerView.player = null
        exoPlayer.release()
    }

    override fun onBackPressed() {
        // Cancelling first stops onFinish from starting a recording after the activity has closed.
        countDownTimer.cancel()
        finishWithResult(if (isRecording) Result.Cancelled else Result.ClosedBeforeRecord)
        super.onBackPressed()
    }

    companion object {
        const val RESULT = "KEY_REACTION_RECORDER_PLAYER_RESULT"
        const val RESULT_CODE = 103
    }

    interface TimerEvolutionListener {
        fun onTimerFinished()
        fun onProgress(remainingMillis: Long)
    }
}

const val KEY_DANCE_RECORDER_ID = "dance_recorder_id"
/**
 * Six seconds, i.e. six one-second steps, matching the progress value of 6 set before the
 * countdown starts.
 */
const val COUNTDOWN_DURATION = 6000L
