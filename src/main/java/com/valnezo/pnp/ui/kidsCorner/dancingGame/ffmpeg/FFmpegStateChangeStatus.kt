/*
 * Publishes the latest FFmpeg start, cancel or finish event with its file name through a state
 * flow that observers collect. Koin registers it as a single, so all injectors share the one flow.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg

import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.module.Module

class FFmpegStateChangeStatus private constructor() {

    private val channel = MutableStateFlow<CreationItem?>(null)
    fun observe(): MutableStateFlow<CreationItem?> = channel

    fun notifyStateChange(event: Event, fileInCreation: String) {
        // tryEmit on a MutableStateFlow always succeeds and replaces the value; an item equal to
        // the current one is not re-delivered.
        channel.tryEmit(CreationItem(event = event, fileInCreation = fileInCreation))
    }
    data class CreationItem(val event:Event, val fileInCreation: String){}

    enum class Event {
        FFMPEG_START, FFMPEG_CANCEL, FFMPEG_FINISH
    }

    companion object {
        fun Module.registerFfmpegStateCHangeStatus() {
            single {
                FFmpegStateChangeStatus()
            }
        }
    }
}
