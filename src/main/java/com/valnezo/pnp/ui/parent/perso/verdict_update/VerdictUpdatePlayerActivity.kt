/*
 * Plays a chain of verdict-update videos full screen and returns RESULT_OK to the caller when
 * done. onCreate calls initVideoPlayer, which plays the start video, schedules the call after
 * initiateCallTime seconds and adds an end-of-playback listener. The view model's events then swap
 * in the answered video (muted) and the incomplete video (volume restored), each through runVideo.
 * The close button, back press, playback end, completion event and onDestroy all exit through
 * backToCreationsList.
 */
package com.valnezo.pnp.ui.parent.perso.verdict_update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.VerdictUpdateDto
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.databinding.ViewVideoPlayerFullWithoutControlsBinding
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.video.BaseFullScreenActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

class VerdictUpdatePlayerActivity : BaseFullScreenActivity<ViewVideoPlayerFullWithoutControlsBinding>(
        ViewVideoPlayerFullWithoutControlsBinding::inflate) {

    companion object {
        const val REQUEST_CODE = 104
        const val ARGS = "VERDICT_UPDATE_ARGS"

        data class Args(
                val verdictUpdateDto: VerdictUpdateDto,
                val pendingCallDto: PendingCallRequestDto,
        ) : Serializable

        /**
         * Casts the serializable extra stored under ARGS. It throws if the extra is absent or is
         * not an Args.
         */
        private fun VerdictUpdatePlayerActivity.getArgs() = intent.getSerializableExtra(ARGS) as Args
    }

    /**
     * Created lazily on first use. The pending call and the verdict update are read from the
     * intent and passed to the view model in that order.
     */
    val model by viewModel<VerdictUpdatePlayerViewModel> { parametersOf(getArgs().pendingCallDto, getArgs().verdictUpdateDto) }

    /**
     * Saved by mutePlayer and restored by unMutePlayer. It starts at 1f, so unmuting before any
     * mute sets full volume.
     */
    private var volumeBeforeMute = 1f

    /**
     * Built on first access. No synchronization is used, so it must only be touched from the main
     * thread.
     */
    private val exoPlayer by lazy(LazyThreadSafetyMode.NONE) {
        SimpleExoPlayer.Builder(this).build()
    }

    private fun addVideoFinishedListener() {
        exoPlayer.addListener(object : Player.EventListener {
            override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
            }

            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            }

            override fun onLoadingChanged(isLoading: Boolean) {
            }

            // This is the only callback with behaviour. When any prepared video reaches
            // STATE_ENDED, the activity closes, including the start video if no other video has
            // replaced it.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // called when the video finishes
                if (playbackState == Player.STATE_ENDED) {
                    backToCreationsList()
                }
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            }

            override fun onPlayerError(error: ExoPlaybackException) {
            }

            override fun onPositionDiscontinuity(reason: Int) {
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            }

            override fun onSeekProcessed() {
            }
        })
    }

    /**
     * Returns an empty result intent. onDestroy also calls this, so it can run after an earlier
     * finish.
     */
    fun backToCreationsList() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Builds a plain progressive source with default extractors, no DRM and the default load-retry
     * policy. The user agent is derived from "PNP".
     */
    private fun createMediaSource(url: String): ProgressiveMediaSource {
        val userAgent = Util.getUserAgent(this, "PNP")
        val defaultDataSourceFactory = DefaultDataSourceFactory(this, userAgent)
        val extractorsFactory = DefaultExtractorsFactory()
        val drmSessionManager = DrmSessionManager.DUMMY
        val errorHandlingPolicy = DefaultLoadErrorHandlingPolicy()

        // This is the MediaSource representing the media to be played.
        return ProgressiveMediaSource.Factory(defaultDataSourceFactory, extractorsFactory)
                .setDrmSessionManager(drmSessionManager)
                .setLoadErrorHandlingPolicy(errorHandlingPolicy)
                .createMediaSource(Uri.parse(url))
    }

    private fun initVideoPlayer() {
        // Play the video when ready.
        exoPlayer.playWhenReady = true
        binding.playerView.setPlayer(exoPlayer)
        // startUrl must be non-null here, or the !! throws during onCreate.
        runVideo(model.verdictUpdateDto.startUrl!!)
        waitUntilRunPlaceCall(model.pendingCallDto)
        addVideoFinishedListener()
    }

    fun mutePlayer() {
        // Records the current volume before zeroing it, so unMutePlayer can return to the exact
        // previous level.
        volumeBeforeMute = exoPlayer.audioVolume
        exoPlayer.volume = 0f
    }

    fun runVideo(url: VideoUrl) {
        // Halts the current video before the new source is prepared. playWhenReady stays true from
        // initVideoPlayer, so the new video starts as soon as it is ready.
        exoPlayer.stop(false)
        exoPlayer.prepare(createMediaSource(url.value))
    }

    fun unMutePlayer() {
        exoPlayer.volume = volumeBeforeMute
    }

    private fun waitUntilRunPlaceCall(pendingCallRequestDto: PendingCallRequestDto) {
        // The delay is initiateCallTime seconds converted to milliseconds, e.g. 5 gives 5000 ms.
        // The Runnable is posted on the model's handler.
        model.handler.postDelayed({ model.sendCall(pendingCallRequestDto) }, model.verdictUpdateDto.initiateCallTime!! * 1000)
    }

    override fun onBackPressed() {
        backToCreationsList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVideoPlayer()

        binding.close.setOnClickListener {
            backToCreationsList()
        }

        // Switches to the answered video with sound off, then lets the model schedule the move to
        // the incomplete video.
        model.playAnsweredVideo.onEachEvent(lifecycleScope) {
            runVideo(model.verdictUpdateDto.answeredUrl!!)
            mutePlayer()
            model.waitUntilRunIncompleteVideo()
        }

        // Restores the volume saved when the answered video was muted.
        model.playIncompleteVideo.onEachEvent(lifecycleScope) {
            runVideo(model.verdictUpdateDto.incompleteUrl!!)
            unMutePlayer()
        }

        model.onVideoCompleted.onEachEvent(lifecycleScope) {
            backToCreationsList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped and the player released. After this point the player instance must
        // not be used again.
        exoPlayer.playWhenReady = false
        exoPlayer.release()
        backToCreationsList()
    }
}
