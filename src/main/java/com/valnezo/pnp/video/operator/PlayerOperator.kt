/*
 * Base for player operators, which decide what an ExoPlayer plays at each step. Subclasses use
 * setVideoAddress to load a URL. For single-video sequences, setCastListener hands playback
 * between the local player and a CastPlayer at the current position when a cast session appears or
 * disappears. Subclasses implement the three hooks called when the player is initialized, when it
 * is handed to a new operator, and when the view is bound.
 */
package com.valnezo.pnp.video.operator

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.video.PlayerView

abstract class PlayerOperator(private val context: Context) {
    fun ExoPlayer.setVideoAddress(address: VideoUrl) {
        setVideoAddress(this, address.value)
    }

    private fun setVideoAddress(player: ExoPlayer, videoUrl: String) {
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(videoUrl))
            .build()
        player.setMediaItem(mediaItem)
        // prepare starts loading the media; whether it then plays depends on the player's
        // playWhenReady.
        player.prepare()
    }

    fun CastPlayer.setCastListener(sequence: SingleVideoSequence, exoPlayer: ExoPlayer) {
        setCastListener(this, exoPlayer, sequence)
    }

    private fun setCastListener(
        castPlayer: CastPlayer,
        exoPlayer: ExoPlayer,
        sequence: SingleVideoSequence
    ) {
        val castAvailabilityListener = CastAvailabilityListener(castPlayer, exoPlayer, sequence)
        castPlayer.setSessionAvailabilityListener(castAvailabilityListener)
    }

    private fun castVideo(
        castPlayer: CastPlayer,
        exoPlayer: ExoPlayer,
        sequence: SingleVideoSequence
    ) {
        // The local position in milliseconds is kept so the cast receiver resumes from the same
        // point.
        val playerState = exoPlayer.currentPosition
        // Local playback is stopped before the handoff, so the phone and the receiver do not both
        // play.
        exoPlayer.stop()
        val movieMetadata = MediaMetadata.Builder()
            .setTitle(sequence.title)
            .build()
        val mediaItem = MediaItem.Builder()
            .setMediaMetadata(movieMetadata)
            .setMimeType(
                Util.getAdaptiveMimeTypeForContentType(
                    Util.inferContentType(Uri.parse(sequence.video.value))
                ) ?: MimeTypes.VIDEO_MP4
            )
            .setUri(sequence.video.value)
            .build()
        castPlayer.setMediaItem(mediaItem, playerState)
    }

    private fun stopCasting(
        castPlayer: CastPlayer,
        exoPlayer: ExoPlayer,
        sequence: SingleVideoSequence,
    ) {
        val castPlayerState = castPlayer.currentPosition
        castPlayer.stop()
        // Local playback resumes at the receiver's last position; playWhenReady is left unchanged.
        exoPlayer.setMediaItem(MediaItem.fromUri(sequence.video.value), castPlayerState)
        exoPlayer.prepare()
    }


    /**
     * It is declared inner so it can call the enclosing operator's private castVideo and
     * stopCasting.
     */
    inner class CastAvailabilityListener(
        val castPlayer: CastPlayer,
        val exoPlayer: ExoPlayer,
        val sequence: SingleVideoSequence,
    ) : SessionAvailabilityListener {
        override fun onCastSessionAvailable() {
            castVideo(castPlayer, exoPlayer, sequence)
        }

        override fun onCastSessionUnavailable() {
            stopCasting(castPlayer, exoPlayer, sequence)
        }
    }

    abstract fun onPlayerInitialized(
        player: ExoPlayer,
        castPlayer: CastPlayer?,
        playWhenReady: Boolean
    )

    abstract fun onPlayerInitializedWithNewOperator(player: ExoPlayer)

    abstract fun onViewBound(player: ExoPlayer, view: PlayerView)
}
