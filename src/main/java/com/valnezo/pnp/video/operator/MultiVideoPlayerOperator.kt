/*
 * Plays an interactive sequence as a state machine: intro, then a menu video, then a chosen video,
 * then an optional outro, then back to a paused intro. The video-end listener moves from one state
 * to the next and loads the next URL. While the menu video plays, hotspot clicks on the view can
 * jump straight to the chosen video. currentVideo is the state shared by both paths, and
 * onPlayerInitialized must run before either can advance.
 */
package com.valnezo.pnp.video.operator

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.MultiVideoSequence
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.video.OnSequenceFinishedListener
import com.valnezo.pnp.video.PlayerView
import timber.log.Timber

class MultiVideoPlayerOperator(
    context: Context,
    private val sequence: MultiVideoSequence,
    private val onSequenceFinishedListener: OnSequenceFinishedListener,
) : PlayerOperator(context) {

    enum class Video {
        INTRO,
        MENU,
        CHOSEN,
        OUTRO,
    }

    private var currentVideo: Video? = null

    private lateinit var listener: Player.Listener

    override fun onPlayerInitialized(
        player: ExoPlayer,
        castPlayer: CastPlayer?,
        playWhenReady: Boolean
    ) {
        listener = player.addOnVideoEndListener {
            // Throws IllegalStateException if an end event arrives before the initial video has
            // been set.
            when (currentVideo ?: error("Video not initialized!")) {
                Video.INTRO -> {
                    currentVideo = Video.MENU
                    player.setVideoAddress(sequence.menuVideo)
                }

                // When the menu ends with no hotspot clicked, the first choice's target plays by
                // default.
                Video.MENU -> {
                    currentVideo = Video.CHOSEN
                    val targetVideo: VideoUrl? = try {
                        sequence.choices.first().targetVideo
                    } catch (e: NoSuchElementException) {
                        Timber.e(e, "Choices sequence is empty.")
                        null
                    }
                    targetVideo?.let { player.setVideoAddress(it) }
                }

                Video.CHOSEN -> {
                    // A blank outro URL skips the OUTRO state and finishes the sequence right
                    // after the chosen video.
                    if (!sequence.introOutroVideos.outro.value.isBlank()) {
                        currentVideo = Video.OUTRO
                        player.setVideoAddress(sequence.introOutroVideos.outro)
                    } else {
                        onSequenceFinishedListener.onSequenceFinished()
                        currentVideo = Video.INTRO
                        player.setVideoAddress(sequence.introOutroVideos.intro)
                        // The intro is reloaded but paused, so the sequence restarts only when
                        // playback is resumed.
                        player.playWhenReady = false
                    }
                }

                Video.OUTRO -> {
                    onSequenceFinishedListener.onSequenceFinished()
                    currentVideo = Video.INTRO
                    player.setVideoAddress(sequence.introOutroVideos.intro)
                    player.playWhenReady = false
                }
            }.exhaustive
        }

        // Only one initialization is allowed; a second call fails here with IllegalStateException.
        check(currentVideo == null)

        currentVideo = Video.INTRO
        player.setVideoAddress(sequence.introOutroVideos.intro)


    }

    override fun onViewBound(
        player: ExoPlayer,
        view: PlayerView
    ) {
        // Registers one hotspot rectangle per choice, spanning the choice's hotspotStart and
        // hotspotEnd coordinates.
        sequence.choices.forEach { choice ->
            view.setOnHotSpotClickedListener(
                choice.hotspotStart.x,
                choice.hotspotStart.y,
                choice.hotspotEnd.x,
                choice.hotspotEnd.y
            ) {
                // The handler returns true only when the click switched the video during MENU; in
                // any other state it returns false and changes nothing.
                if (currentVideo == Video.MENU) {
                    currentVideo = Video.CHOSEN
                    player.setVideoAddress(choice.targetVideo)
                    true
                } else false
            }
        }

    }

    override fun onPlayerInitializedWithNewOperator(player: ExoPlayer) {
        // listener is lateinit, so calling this before onPlayerInitialized throws
        // UninitializedPropertyAccessException.
        player.removeListener(listener)
    }

}
