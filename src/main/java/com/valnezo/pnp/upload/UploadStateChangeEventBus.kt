/*
 * Event bus carrying upload state changes from producers to observers through a shared flow,
 * created only as a Koin singleton since the constructor is private.
 */
package com.valnezo.pnp.upload

import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.module.Module

class UploadStateChangeEventBus private constructor() {
    /**
     * replay = 1 hands each new collector the most recent event at once.
     */
    private val channel = MutableSharedFlow<Event>(
        replay = 1,
    )
    fun observe(): MutableSharedFlow<Event> = channel

    enum class Event {
        PROGRESS_UPDATE,
        UPLOAD_START_OR_FINISH,
    }

    fun notifyStateChange(event: Event) {
        channel.tryEmit(event)
    }

    companion object {
        fun Module.registerUploadStateChangeEventBus() {
            single {
                UploadStateChangeEventBus()
            }
        }
    }
}
