/*
 * Plays one audio sequence on an ExoPlayer. The first onPlayerInitialized sets up the cast
 * listener and loads the local file if there is one, otherwise the URL. It also registers an end
 * listener that rewinds the player and reports the sequence as finished. The initialized flag
 * makes this setup one-shot. onPlayerInitializedWithNewOperator detaches the listener only after
 * setup, because reading the lateinit listener earlier would throw.
 */
package com.valnezo.pnp.video.operator

import androidx.media3.cast.CastPlayer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.valnezo.pnp.data.perso.SingleAudioSequence
import com.valnezo.pnp.video.OnSequenceFinishedListener
import com.valnezo.pnp.video.PlayerView

class SingleAudioPlayerOperator(
    private val sequence: SingleAudioSequence,
    private val onSequenceFinishedListener: OnSequenceFinishedListener,
) : PlayerOperator() {
    private var initialized: Boolean = false
    private lateinit var listener: Player.Listener
    override fun onViewBound(player: ExoPlayer, view: PlayerView) {
    }

    override fun onPlayerInitialized(
        player: ExoPlayer,
        castPlayer: CastPlayer,
        playWhenReady: Boolean,
    ) {
        if (initialized) return
        initialized = true
        setCastListener(castPlayer, sequence, player)
        val localFile = sequence.localFile
        if (localFile != null) {
            setAudioLocalAddress(player, localFile)
        } else {
            setAudioAddress(player, sequence.audioUrl)
        }
        // At the end, the player seeks to 0 and restores the playWhenReady value given at
        // initialization before notifying, so a replay starts from the beginning.
        listener = player.addOnVideoEndListener {
            player.seekTo(0)
            player.playWhenReady = playWhenReady
            onSequenceFinishedListener.onSequenceFinished()
        }
    }

    override fun onPlayerInitializedWithNewOperator(player: ExoPlayer) {
        if (initialized.not()) return
        player.removeListener(listener)
    }
}
