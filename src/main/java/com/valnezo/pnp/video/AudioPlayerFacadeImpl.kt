/*
 * Drives one ExoPlayer, built at construction and shared by every method and by every fragment
 * that binds to it. initialize loads media only for the first url it gets.
 * onPreviewFragmentViewCreated shows the player in a view and ties pausing and unbinding to that
 * fragment's view lifecycle.
 */
package com.valnezo.pnp.video

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.valnezo.pnp.ImageUrl

class AudioPlayerFacadeImpl(
    private val context: Context
) : AudioPlayerFacade {
    private val simplePlayer: ExoPlayer = ExoPlayer.Builder(context).build()
    /**
     * Stays null until the first initialize completes; after that, later urls are ignored, so a
     * second call with a different url keeps the first media.
     */
    private var url: String? = null

    init {
        resetAfterVideoEnds(simplePlayer)
    }

    override fun initialize(url: String) {
        if (this.url != null) {
            // Already initialized.
            return
        }

        PlayerMediaSourceInitializer(context, url).initialize(simplePlayer)
        this.url = url
    }

    private fun resetAfterVideoEnds(player: ExoPlayer) {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    // Seeking to 0 and clearing playWhenReady leaves the player at the start,
                    // paused, so a later play() replays from the beginning.
                    player.seekTo(0)
                    player.playWhenReady = false
                }
            }
        })
    }

    override fun onPreviewFragmentViewCreated(
        fragment: Fragment,
        url: ImageUrl?,
        playerView: PlayerView
    ): ExoPlayer {
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    pausePlayer()
                }
                // Only the view is detached here; the shared player keeps its media and position
                // for the next view that binds it.
                Lifecycle.Event.ON_DESTROY -> {
                    playerView.player = null
                }
                else -> {
                    // Nothing to do.
                }
            }
        })

        playerView.player = simplePlayer

        return simplePlayer
    }

    override fun play() {
        simplePlayer.playWhenReady = true
    }

    override fun pause() {
        simplePlayer.playWhenReady = false
    }

    override fun isPlaying(): Boolean {
        return simplePlayer.isPlaying
    }

    private fun pausePlayer() {
        if (simplePlayer.playWhenReady) {
            simplePlayer.playWhenReady = false
        }
    }
}
