/*
 * Declares the audio playback contract: load a media url once, attach the player to a fragment's
 * player view, then start, pause or query playback.
 */
package com.valnezo.pnp.video

import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.ExoPlayer
import com.valnezo.pnp.ImageUrl

interface AudioPlayerFacade {
    fun initialize(url: String)
    fun onPreviewFragmentViewCreated(
        fragment: Fragment,
        url: ImageUrl?,
        playerView: PlayerView
    ): ExoPlayer

    /**
     * Starts playing.
     */
    fun play()

    /**
     * Pauses.
     */
    fun pause()

    /**
     * Returns true if playing.
     */
    fun isPlaying(): Boolean
}
