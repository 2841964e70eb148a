/*
 * Playback contract: set or pass a URL or file, start, stop, and hook completion and pause.
 */
package com.valnezo.pnp.audioplayer

import com.valnezo.pnp.AudioUrl
import java.io.File

interface AudioPlayer {
    fun setUrl(url: AudioUrl)
    fun play(url: AudioUrl)
    fun play()
    fun stop()

    fun play(file: File)
    fun setOnCompletionListener(onComplete: () -> Unit)
    fun doOnPause(onStop: () -> Unit)
}
