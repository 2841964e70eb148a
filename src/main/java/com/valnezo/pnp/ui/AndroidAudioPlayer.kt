/*
 * Plays local files or remote URLs through one MediaPlayer and keeps its own flags for the
 * player's preparation state. Each new source resets the player and clears the flags. A later play
 * either starts a prepared player or begins one asynchronous prepare, and the prepared listener
 * starts playback when it finishes. A failed remote source leaves hasDataSource false, so play
 * does nothing until another source is set.
 */
package com.valnezo.pnp.ui

import android.media.MediaPlayer
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.exhaustive
import java.io.File
import java.io.IOException
import timber.log.Timber

class AndroidAudioPlayer : AudioPlayer {
    private var isPrepared: Boolean = false
    private var isAsyncPrepareInProgress: Boolean = false
    private var hasDataSource: Boolean = false
    private val player: MediaPlayer = MediaPlayer()

    private fun setListener(mediaPlayer: MediaPlayer) {
        mediaPlayer.setOnPreparedListener {
            isAsyncPrepareInProgress = false
            isPrepared = true
            mediaPlayer.start()
        }
    }

    /**
     * reset returns a used MediaPlayer to its idle state, which setDataSource needs. The flags are
     * cleared to match that state.
     */
    private fun setSource(source: Source) {
        isPrepared = false
        isAsyncPrepareInProgress = false
        hasDataSource = true
        player.reset()

        when (source) {
            is Source.Local -> {
                player.setDataSource(source.file.absolutePath)
            }
            is Source.Remote -> {
                try {
                    player.setDataSource(source.url.value)
                } catch (e: IOException) {
                    Timber.e(e, "Could not reach Url : ${source.url.value}")
                    // With no data source, play will not call prepareAsync on an idle player.
                    hasDataSource = false
                }
            }
        }.exhaustive
    }

    override fun doOnPause(onStop: () -> Unit) = stop().also { onStop() }

    fun isAudioPlaying() = player.isPlaying

    fun release() = player.release()

    /**
     * While a prepare is pending, more calls are ignored, so a double tap gives one prepare and
     * one start.
     */
    override fun play() = player.run {
        if (isPrepared) start()
        else if (!isAsyncPrepareInProgress && hasDataSource) {
            isAsyncPrepareInProgress = true
            setListener(this)
            prepareAsync()
        }
    }

    /**
     * Pausing and rewinding leave isPrepared true, so the next play starts again from 0 without
     * preparing.
     */
    fun reset() {
        player.pause()
        player.seekTo(0)
    }

    override fun setOnCompletionListener(onComplete: () -> Unit) = player.setOnCompletionListener {
        onComplete()
    }

    override fun setUrl(url: AudioUrl) = setSource(Source.Remote(url))

    /**
     * After stop the player must be prepared again, so clearing isPrepared sends the next play
     * through prepareAsync. A player that is not playing is left untouched.
     */
    override fun stop() {
        if (player.isPlaying) {
            player.stop()
            isPrepared = false
        }
    }

    override fun play(url: AudioUrl) {
        setSource(Source.Remote(url))
        play()
    }

    override fun play(file: File) {
        setSource(Source.Local(file))
        play()
    }

    sealed class Source {
        data class Local(val file: File) : Source()
        data class Remote(val url: AudioUrl) : Source()
    }
}
