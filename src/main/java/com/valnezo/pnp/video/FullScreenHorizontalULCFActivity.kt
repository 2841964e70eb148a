/*
 * Plays a full-screen HLS video taken from the intent's Ready flattening status, with every
 * playback control hidden, and starts a set of separate main-audio players when the video begins
 * playing. The video ExoPlayer is built lazily with custom buffer sizes and a bitrate cap, and it
 * logs playback state, selected bitrates and errors through Timber. Each main-audio player is
 * prepared paused and adds to a shared counter when it reaches READY. Once all of them have
 * reported, initAudioPlayerPersos is called. onStop pauses the video, and onDestroy releases every
 * player that was created and stops the periodic task.
 */
package com.valnezo.pnp.video

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoSize
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.video.databinding.ActivitySantaMessagePlayerBinding
import com.valnezo.pnp.video.operator.addOnPlayListener
import timber.log.Timber

class FullScreenHorizontalULCFActivity : BaseFullScreenActivity<ActivitySantaMessagePlayerBinding>(ActivitySantaMessagePlayerBinding::inflate) {

    /**
     * Load counters raised as resources report ready; verifyMainAudioLoad is compared against the
     * number of main audio sources in prepareMainAudioPlayers.
     */
    private var verifyImgLoad: Int = 0
    private var verifyMainAudioLoad: Int = 0
    private var verifyPersosLoad: Int = 0

    /**
     * These are lateinit and may never be assigned, which is why onDestroy checks isInitialized
     * before releasing them.
     */
    private lateinit var persoPlayers: List<Pair<ExoPlayer,PersoDto.TimedResource>>
    private lateinit var mainAudiosPlayers: List<ExoPlayer>

    /**
     * The player is built on first access; SYNCHRONIZED makes concurrent first accesses share one
     * instance.
     */
    private val exoPlayer: ExoPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ExoPlayer.Builder(this)
            .setLoadControl(
                DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    /* minBufferMs= */ 15000,
                    /* maxBufferMs= */ 100000,
                    /* bufferForPlaybackMs= */ 10000,
                    /* bufferForPlaybackAfterRebufferMs= */ 10000
                )
                .build()
            )
            .setTrackSelector(
                DefaultTrackSelector(this).apply {
                    // Adaptive selection never picks an HLS variant above 10,000,000 bps, which is
                    // 10 Mbps.
                    setParameters(
                        buildUponParameters()
                            .setMaxVideoBitrate(10_000_000)
                            .build()
                    )
                }
            )
            .build()
            .apply {
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        Timber.i("playbackState : $playbackState")
                    }

                    override fun onTracksChanged(tracks: Tracks) {
                        super.onTracksChanged(tracks)
                        val selectedTracks = this@apply.currentTrackSelections
                        // The selection array has one slot per renderer, and a slot is null where
                        // that renderer has nothing selected, hence the safe calls.
                        selectedTracks.all.forEachIndexed { index, tracksSelection ->
                            val selectedFormat = tracksSelection?.getFormat(0) // 0 for the first track in the selection

                            selectedFormat?.let {
                                Timber.i("ExoPlayer - Track group ${index} selected format: ${it.bitrate} bps")
                            }
                        }
                    }
                })

                addListener(object : Player.Listener {
                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                        val videoFormat = this@apply.videoFormat
                    }

                    override fun onRenderedFirstFrame() {
                    }
                })

                // Errors are only logged here; nothing retries or stops playback.
                addAnalyticsListener(object : AnalyticsListener {
                    override fun onPlayerError(
                        eventTime: AnalyticsListener.EventTime,
                        error: PlaybackException,
                    ) {
                        super.onPlayerError(eventTime, error)
                        Timber.i("player error : $error")
                    }
                })
            }
    }

    private fun initVideoPlayer() {
        with(binding) {
            playerView.player = exoPlayer

            with(playerView) {
                // Hiding the duration and play/pause views and disabling the view leaves the user
                // no way to control playback.
                val exoDulation = playerView.controlsBinding.exoDuration.apply { isVisible = false }
                val exoPlayPause = playerView.controlsBinding.exoPlayPause.apply { isVisible = false }
                isEnabled = false
                setShowSubtitleButton(false)
                hideAllControls(true)
            }
            // Only a Ready status carries a URL. Any other status leaves the player without a
            // media source, so nothing plays.
            val videoUrl = (args.streamingFlattening as? PersoDto.FlatteningStatus.Ready)?.url
            if (videoUrl != null) {
                val mediaSource = createMediaSource(videoUrl)
                exoPlayer.setMediaSource(mediaSource)
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
                // The main audio tracks start together with the video
                exoPlayer.addOnPlayListener {
                    if (::mainAudiosPlayers.isInitialized) {
                        mainAudiosPlayers.forEach { it.playWhenReady = true }
                    }
                }
            }
        }
    }

    /**
     * Every source gets its own player, prepared but paused so it can buffer; the play listener in
     * initVideoPlayer later sets playWhenReady on all of them.
     */
    private fun prepareMainAudioPlayers(mainAudios : List<MediaSource>) : List<ExoPlayer>{
        return mainAudios.map {
            ExoPlayer.Builder(this).build()
                .apply { playWhenReady = false }
                .apply { setMediaSource(it) }
                .apply { prepare() }
                .apply {
                    addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(state: Int) {
                            // Once every main audio is ready, the perso audio players are set up
                            if (state == Player.STATE_READY) {
                                // The counter is shared and counts READY events, not players. For
                                // example, with 2 sources the first READY makes it 1 and the
                                // second makes it 2, which equals the size and triggers the call.
                                verifyMainAudioLoad++
                                if(verifyMainAudioLoad == mainAudios.size) {
                                    initAudioPlayerPersos()
                                }
                            }
                        }
                    })
                }
        }
    }

    private fun initAudioPlayerPersos() {
    }

    private fun createMediaSource(videoUrl: VideoUrl): MediaSource {
        // The URL must point to an HLS playlist, since HlsMediaSource parses it as one.
        val factory = DefaultDataSourceFactory(this, "com.valnezo.pnp14")
        val hlsMediaSource = HlsMediaSource
            .Factory(factory)
            .createMediaSource(MediaItem.fromUri(videoUrl.value))
        return hlsMediaSource
    }

    /**
     * DefaultMediaSourceFactory infers the container from the URI, so plain progressive audio
     * files work here.
     */
    private fun createAudioClassicMediaSource(url: String): MediaSource {
        val uri = Uri.parse(url)
        val defaultDataSource = DefaultDataSource.Factory(this)
        val mediaSource = DefaultMediaSourceFactory(defaultDataSource)
            .createMediaSource(MediaItem.fromUri(uri))

        return mediaSource
    }

    /** Runs [action] on the main thread every [intervalMs] between [start] and [stop]. */
    class PeriodicTask(
        private val intervalMs: Long,
        player: ExoPlayer,
        imgList: List<PersoDto.TimedResource>,
        action: (player: ExoPlayer, List<PersoDto.TimedResource>) -> Unit,
    ) {
        /**
         * Bound to the main looper, so the action always runs on the main thread whoever calls
         * start.
         */
        private val handler = Handler(Looper.getMainLooper())
        private var isRunning = false

        private val taskRunnable = object : Runnable {
            override fun run() {
                // A run already dequeued after stop sees isRunning false and neither acts nor
                // reposts.
                if (isRunning) {
                    action(player, imgList)
                    handler.postDelayed(this, intervalMs)
                }
            }
        }

        fun start() {
            // This guard keeps a second start from posting another runnable, which would double
            // the rate.
            if (!isRunning) {
                isRunning = true
                handler.post(taskRunnable)
            }
        }

        fun stop() {
            if (isRunning) {
                isRunning = false
                // Dropping the pending post makes stop take effect before the next interval.
                handler.removeCallbacks(taskRunnable)
            }
        }
    }

    private lateinit var periodicTask: PeriodicTask

    private var audioPersosList: List<MediaSource>? = null

    private fun verifyAllImageLoaded() {
        verifyImgLoad++
    }

    private fun addAllImagesInAdvance() {
        with(binding) {

            val progressBar = binding.progressBar
            progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Converts seconds to microseconds; for example 1.5f gives 1,500,000, with Float precision
     * limiting exactness for large values.
     */
    private fun Float.toMicroSeconds(): Long = (this * 1000f * 1000f).toLong()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {

            close.setOnClickListener {
                finish()
            }

            // Shows the progress bar as soon as the layout is created.
            addAllImagesInAdvance()

            initVideoPlayer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
        // Each list is released only if it was assigned, since lateinit access before assignment
        // throws.
        if (::mainAudiosPlayers.isInitialized) {
            mainAudiosPlayers.forEach {
                it.release()
            }
        }

        if (::persoPlayers.isInitialized) {
            persoPlayers.forEach {
                it.first.release()
            }
        }

        if (::periodicTask.isInitialized) {
            periodicTask.stop()
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the video player is paused here; the audio players are left untouched.
        exoPlayer.playWhenReady = false
    }


    private fun setProgressListener() {
    }

    companion object {
        const val ULCF_ARGS = "ULCF"

        /**
         * Reads the Video argument from the intent using the typed overload on API 33 and above,
         * or a cast on older versions. The !! throws NullPointerException if the extra is missing
         * or of another type.
         */
        private val FullScreenHorizontalULCFActivity.args: PersoDto.Type.Video
            get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    ULCF_ARGS,
                    PersoDto.Type.Video::class.java
                )
            } else {
                intent.getSerializableExtra(ULCF_ARGS) as? PersoDto.Type.Video
            })!!
    }

}
