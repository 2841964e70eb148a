/*
 * Publishes FFmpeg job events, each paired with an output file path, to every collector; one
 * instance is shared app-wide as a Koin singleton.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.ffmpeg

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import org.koin.core.module.Module

class FFmpegStateChangeStatus private constructor() {
    enum class Event {
        FFMPEG_START, FFMPEG_CANCEL, FFMPEG_FINISH
    }

    data class CreationItem(val event: Event, val fileInCreation: String)

    /**
     * Conflated, so a new collector first receives only the latest item, and unread items are
     * replaced by newer ones.
     */
    private val channel = ConflatedBroadcastChannel<CreationItem>()

    fun notifyStateChange(event: Event, fileInCreation: String) {
        channel.offer(CreationItem(event, fileInCreation))
    }

    fun observe(): Flow<CreationItem> = channel.asFlow()

    companion object {
        fun Module.registerFfmpegStateCHangeStatus() {
            single { FFmpegStateChangeStatus() }
        }
    }
}
