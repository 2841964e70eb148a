/*
 * Wraps one MediaPlayer behind AudioPlayer so it can play a remote URL or a local file. setSource
 * resets the player and records whether a data source was accepted. play then starts a prepared
 * player, ignores the call while preparation is running, or begins asynchronous preparation whose
 * listener starts playback once ready. Three flags shared by these methods track that lifecycle,
 * so every new source must pass through setSource, which clears them, before play.
 */
package com.valnezo.pnp.audioplayer

import android.media.MediaPlayer
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.exhaustive
import java.io.File
import java.io.IOException
import timber.log.Timber

class AndroidAudioPlayer : AudioPlayer {

    sealed class Source {
        data class Remote(val url: AudioUrl) : Source()
        data class Local(val file: File) : Source()
    }

    private val player = MediaPlayer()
    private var isPrepared = false
    private var isAsyncPrepareInProgress = false
    private var hasDataSource = false

    override fun setUrl(url: AudioUrl) {
        setSource(Source.Remote(url))
    }

    /**
     * Each call clears both preparation flags and resets the player before the new path is set. A
     * remote URL that throws IOException leaves hasDataSource false, so a later play does nothing.
     */
    private fun setSource(source: Source) {
        isPrepared = false
        isAsyncPrepareInProgress = false
        hasDataSource = true
        player.reset()
        when (source) {
            is Source.Local -> player.setDataSource(source.file.absolutePath)
            is Source.Remote -> try {
                player.setDataSource(source.url.value)
            } catch (e: IOException) {
                Timber.e(e, "Could not reach Url : ${source.url.value}")
                hasDataSource = false
            }
        }.exhaustive
    }

    override fun play() {
        val player = player
        when {
            isPrepared -> {
                player.start()
            }
            isAsyncPrepareInProgress -> {
                // we are already preparing the player when this method was called, just
                // ignore the call.
            }
            !hasDataSource -> {
                // no data source could be set, so there is nothing to prepare.
            }
            else -> {
                // The flag is set before prepareAsync so that a second play during preparation
                // falls into the ignoring branch; the prepared listener clears it.
                isAsyncPrepareInProgress = true
                setListener(player)
                player.prepareAsync()

            }
        }
    }

    override fun play(url: AudioUrl) {
        setUrl(url)
        play()
    }

    override fun play(file: File) {
        setSource(Source.Local(file))
        play()
    }

    override fun stop() {
        if (player.isPlaying) {
            player.stop()
            // Clearing isPrepared makes the next play prepare again, since a stopped MediaPlayer
            // must be prepared before it can start.
            isPrepared = false
        }
    }

    fun isAudioPlaying() = this.player.isPlaying

    fun release() = player.release()

    /**
     * Pauses and rewinds without touching the flags, so a later play on a prepared player restarts
     * from the beginning.
     */
    fun reset() {
        player.pause()
        player.seekTo(0)
    }

    private fun setListener(player: MediaPlayer) {
        player.setOnPreparedListener {
            isAsyncPrepareInProgress = false
            isPrepared = true
            player.start()
        }
    }

    override fun setOnCompletionListener(onComplete: () -> Unit) {
        player.setOnCompletionListener {
            onComplete()
        }
    }

    override fun doOnPause(onStop: () -> Unit) {
        stop()
        onStop()
    }
}
