/*
 * Plays one video full screen from a URL carried in the launching intent. onCreate sets the lazily
 * built ExoPlayer to start once ready, attaches it to the binding's player view, gives it a
 * progressive source and prepares it. onStop pauses it, onDestroy detaches and releases it, and
 * the close button finishes the activity.
 */
package com.valnezo.pnp.video

import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.video.databinding.ActivitySantaMessagePlayerBinding
import java.io.Serializable

class FullScreenHorizontalPlayerActivity :
    BaseFullScreenActivity<ActivitySantaMessagePlayerBinding>(ActivitySantaMessagePlayerBinding::inflate) {

    /**
     * Built on first access, which is initVideoPlayer during onCreate; NONE skips locking, so it
     * must only be touched from the main thread.
     */
    private val exoPlayer: ExoPlayer by lazy(LazyThreadSafetyMode.NONE) { ExoPlayer.Builder(this).build() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVideoPlayer()

        binding.close.setOnClickListener { finish() }
    }


    override fun onStop() {
        super.onStop()
        exoPlayer.playWhenReady = false
    }

    override fun onDestroy() {
        // Detached from the view before release so the view never holds a released player.
        binding.playerView.player = null
        exoPlayer.release()
        super.onDestroy()
    }

    private fun initVideoPlayer() {
        exoPlayer.playWhenReady = true
        binding.playerView.player = exoPlayer
        // The intent's Args must hold a non-null videoUrl, otherwise this throws.
        exoPlayer.setMediaSource(createMediaSource(getArgs(this).videoUrl!!))
        exoPlayer.prepare()
    }

    private fun createMediaSource(url: VideoUrl): ProgressiveMediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(this)
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(Uri.parse(url.value))
        )
    }

    companion object {

        const val ARGS = "SINGLE_FULL_SCREEN_PLAYER_ARGS"
        private fun getArgs(activity: FullScreenHorizontalPlayerActivity): Args {
            val serializable =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.intent.getSerializableExtra(ARGS, Args::class.java)
                } else {
                    activity.intent.getSerializableExtra(ARGS) as? Args
                }
            return serializable!!
        }

        data class Args(val videoUrl: VideoUrl? = null) : Serializable
    }
}
