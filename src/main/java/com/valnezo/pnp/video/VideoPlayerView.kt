/*
 * Wraps the inflated video player layout, which holds a banner and a PlayerView, and passes
 * control setup calls through to that PlayerView. setPlayInterceptor replaces the play/pause
 * handler so that starting local playback goes through the interceptor, while pausing and cast
 * playback act directly.
 */
package com.valnezo.pnp.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.video.databinding.ViewVideoPlayerBinding

class VideoPlayerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = ViewVideoPlayerBinding.inflate(LayoutInflater.from(context), this)

    fun setBackgroundImage(url: ImageUrl?) {
        binding.banner.setBackgroundImage(url)
    }

    /**
     * When the player is set to play, a tap pauses it. When it is paused, a CastPlayer resumes at
     * once, and any other player resumes only if the interceptor calls the callback it is given.
     * With no player attached, a tap does nothing.
     */
    fun setPlayInterceptor(interceptor: PlayInterceptor) {
        binding.playerView.controlsBinding.exoPlayPause.setOnClickListener {
            binding.playerView.player?.run {
                when (playWhenReady) {
                    true -> playWhenReady = false
                    else -> when (this) {
                        is CastPlayer -> playWhenReady = true
                        else -> interceptor.onPlayIntercepted { playWhenReady = true }
                    }
                }
            }
        }
    }

    fun useMinimalControls() {
        binding.playerView.useMinimalControls()
    }

    fun hideAllControls(isPlaying: Boolean? = null) {
        binding.playerView.hideAllControls(isPlaying)
    }

    fun getPlayerView(): PlayerView = binding.playerView
}
