/*
 * Plays one video of a sequence and restarts it from the beginning when it ends, notifying the
 * finished listener each time. onPlayerInitialized loads the video, sets up the cast handoff when
 * a CastPlayer is given, and registers the end listener once. onPlayerInitializedWithNewOperator
 * removes that listener.
 */
package com.valnezo.pnp.video.operator

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.video.OnSequenceFinishedListener
import com.valnezo.pnp.video.PlayerView

class SingleVideoPlayerOperator(
    context: Context,
    private val sequence: SingleVideoSequence,
    val onSequenceFinishedListener: OnSequenceFinishedListener,
) : PlayerOperator(context) {

    private lateinit var listener: Player.Listener
    private var initialized = false

    override fun onPlayerInitialized(
        player: ExoPlayer,
        castPlayer: CastPlayer?,
        playWhenReady: Boolean
    ) {
        // Repeat calls do nothing, so the cast listener and the end listener are registered only
        // once.
        if (initialized) return
        initialized = true
        castPlayer?.setCastListener(sequence, player)
        player.setVideoAddress(sequence.video)
        listener = player.addOnVideoEndListener {
            // The video rewinds to 0. With playWhenReady true it loops; with false it stays paused
            // at the start.
            player.seekTo(0)
            player.playWhenReady = playWhenReady
            onSequenceFinishedListener.onSequenceFinished()
        }
    }

    override fun onPlayerInitializedWithNewOperator(player: ExoPlayer) {
        // This guard avoids reading the lateinit listener before it has been assigned.
        if (!initialized) return
        player.removeListener(listener)
    }

    override fun onViewBound(
        player: ExoPlayer,
        view: PlayerView
    ) {
    }
}
