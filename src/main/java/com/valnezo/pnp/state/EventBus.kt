package com.valnezo.pnp.state

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * The consumed flag is shared by all onEachEvent observers, so each posted event reaches at most
 * one of them, once.
 */
class EventBus<EVENT : Any> {

    /**
     * Null means no pending event.
     */
    private val channel = MutableStateFlow<EVENT?>(null)

    private val postCount = MutableStateFlow(0L)

    val lastValue: EVENT? get() = channel.value

    /**
     * Returns true if the channel's value can be read without an IllegalStateException
     */
    val hasValue: Boolean get() = try { channel.value; true } catch (ex: IllegalStateException) { false }

    internal val isEventConsumed = AtomicBoolean(false)

    /**
     * The flag is reset before the emit. Otherwise a collector that handled the event could have
     * its consumed mark cleared, and the event would be delivered again.
     */
    fun postEvent(event: EVENT) = synchronized(this) {
        isEventConsumed.set(false)
        channel.tryEmit(event)
        postCount.update { it + 1 }
    }

    fun clear() {
        channel.tryEmit(null)
    }

    fun onEachEvent(
        launchWhenStarted: (suspend () -> Unit) -> Unit,
        observer: (event: EVENT) -> Unit
    ) {
        launchWhenStarted {
            combine(channel, postCount) { event, _ -> event }.collectLatest {
                // getAndSet runs before the null check, so collecting null also marks the event
                // consumed. The current event is read under the lock: a late emission of an older
                // event would otherwise consume the flag that a newer post has just reset.
                synchronized(this@EventBus) { channel.value.takeIf { !isEventConsumed.getAndSet(true) } }
                    ?.let(observer)
            }
        }
    }

    fun observeNotConsuming(): MutableStateFlow<EVENT?> = channel
}

fun EventBus<Unit>.postEvent() {
    postEvent(Unit)
}
