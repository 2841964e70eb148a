/*
 * Plays a full-screen sequence of videos described by a VerdictUpdateDto and schedules a call
 * after a delay. onCreate builds the player, starts the optional start video, posts a delayed call
 * message on the view model's handler and listens for playback end. Events from the view model
 * then swap in the answered video (muted) or the incomplete video (unmuted), or restore the
 * volume. Every exit path (close button, back, playback end, destroy) sets RESULT_OK with an empty
 * Intent and finishes.
 */
package com.valnezo.pnp.ui.myCreations.verdictUpdate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.VerdictUpdateDto
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.databinding.ViewVideoPlayerFullWithoutControlsBinding
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.video.BaseFullScreenActivity
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VerdictUpdatePlayerActivity :
    BaseFullScreenActivity<ViewVideoPlayerFullWithoutControlsBinding>(
        ViewVideoPlayerFullWithoutControlsBinding::inflate
    ) {

    /**
     * Both arguments come from the ARGS intent extra, so the activity must be started with an Args
     * value.
     */
    private val model: VerdictUpdatePlayerViewModel by viewModel {
        parametersOf(getArgs(this).pendingCallDto, getArgs(this).verdictUpdateDto)
    }

    /**
     * Built on first use in initVideoPlayer; NONE skips lazy's synchronization.
     */
    private val exoPlayer: ExoPlayer by lazy(LazyThreadSafetyMode.NONE) { ExoPlayer.Builder(this).build() }
    /**
     * Starts at 1f, so unmuting before any mute sets full volume.
     */
    private var volumeBeforeMute: Float = 1f

    companion object {
        const val ARGS = "VERDICT_UPDATE_ARGS"
        /**
         * The what code that lets waitUntilRunPlaceCall detect an already scheduled call.
         */
        private const val PLACE_CALL_MESSAGE = 0x5043

        private fun getArgs(activity: VerdictUpdatePlayerActivity): Args {
            val intent = activity.intent
            // From TIRAMISU onward the typed overload is used; older versions cast the untyped
            // result.
            val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(ARGS, Args::class.java)
            } else {
                intent.getSerializableExtra(ARGS) as? Args
            }
            // Throws when the extra is missing or not an Args.
            return args!!
        }

        data class Args(
            val verdictUpdateDto: VerdictUpdateDto,
            val pendingCallDto: PendingCallRequestDto
        ) : Serializable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVideoPlayer()

        binding.close.setOnClickListener {
            backToCreationsList()
        }

        // The answered video replaces the current one muted, then the model decides when the
        // incomplete video follows. A null answeredUrl throws.
        model.playAnsweredVideo.onEachEvent(lifecycleScope) {
            val url = model.verdictUpdateDto.answeredUrl!!
            runVideo(url)
            mutePlayer()
            model.waitUntilRunIncompleteVideo()
        }

        model.playIncompleteVideo.onEachEvent(lifecycleScope) {
            val url = model.verdictUpdateDto.incompleteUrl!!
            runVideo(url)
            unMutePlayer()
        }

        model.unMute.onEachEvent(lifecycleScope) {
            unMutePlayer()
        }
    }

    private fun mutePlayer() {
        volumeBeforeMute = exoPlayer.volume
        exoPlayer.volume = 0f
    }

    private fun unMutePlayer() {
        exoPlayer.volume = volumeBeforeMute
    }

    private fun backToCreationsList() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun initVideoPlayer() {
        exoPlayer.playWhenReady = true
        binding.playerView.player = exoPlayer
        // With no startUrl nothing plays until a view model event arrives, but the call is still
        // scheduled.
        model.verdictUpdateDto.startUrl?.let { runVideo(it) }
        waitUntilRunPlaceCall(model.pendingCallDto)
        addVideoFinishedListener()
    }

    private fun runVideo(url: VideoUrl) {
        // Stopping first lets a new source replace a playing one; playWhenReady makes it start
        // once prepared.
        exoPlayer.stop()
        exoPlayer.setMediaSource(createMediaSource(url.value))
        exoPlayer.prepare()
    }

    private fun addVideoFinishedListener() {
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Whichever video reaches its end, the screen closes.
                if (playbackState == Player.STATE_ENDED) backToCreationsList()
            }
        })
    }

    // initiateCallTime is given in seconds
    private fun waitUntilRunPlaceCall(pendingCallRequestDto: PendingCallRequestDto) {
        // A call already scheduled on the retained handler is kept rather than posted again.
        if (model.handler.hasMessages(PLACE_CALL_MESSAGE)) return
        // The runnable becomes the message callback, so the handler runs sendCall instead of its
        // own handleMessage.
        val message = Message.obtain(model.handler) { model.sendCall(pendingCallRequestDto) }
        message.what = PLACE_CALL_MESSAGE
        // initiateCallTime is multiplied to milliseconds for sendMessageDelayed, so 5 becomes 5000. A
        // null value throws here.
        model.handler.sendMessageDelayed(
            message,
            model.verdictUpdateDto.initiateCallTime!! * 1000
        )
    }

    private fun createMediaSource(url: String): ProgressiveMediaSource {
        return ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this))
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before finishing, so it must not be used after this.
        exoPlayer.playWhenReady = false
        exoPlayer.release()
        backToCreationsList()
    }

    override fun onBackPressed() {
        backToCreationsList()
        super.onBackPressed()
    }
}
