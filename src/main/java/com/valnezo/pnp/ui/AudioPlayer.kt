/*
 * Playback contract that hides the player behind URL, file and lifecycle callbacks.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.AudioUrl
import java.io.File

interface AudioPlayer {
    fun doOnPause(onStop: () -> Unit)
    fun play(url: AudioUrl)
    fun play(file: File)
    fun play()
    fun stop()
    fun setOnCompletionListener(onComplete: () -> Unit)
    fun setUrl(url: AudioUrl)
}
