/*
 * Adds callback-style listeners to an ExoPlayer: one fires each time playback reaches the ended
 * state, the other each time playback starts.
 */
@file:JvmName("PlayerOperatorKt")

package com.valnezo.pnp.video.operator

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/**
 * The listener is returned so the caller can remove it later with removeListener.
 */
fun ExoPlayer.addOnVideoEndListener(listener: () -> Unit): Player.Listener {
    val videoEndListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) listener()
        }
    }
    addListener(videoEndListener)
    return videoEndListener
}

/**
 * No handle is returned, unlike addOnVideoEndListener.
 */
fun ExoPlayer.addOnPlayListener(listener: () -> Unit) {
    addListener(
        object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    listener()
                }
            }
        }
    )
}
