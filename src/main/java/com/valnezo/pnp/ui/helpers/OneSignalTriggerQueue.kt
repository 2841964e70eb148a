package com.valnezo.pnp.ui.helpers

import com.onesignal.OneSignal
import java.util.concurrent.CancellationException
import kotlin.collections.ArrayDeque
import timber.log.Timber

/**
 * Buffers OneSignal in-app-message triggers until the SDK has been initialized; queued triggers
 * are then sent in order. Access to the pending deque is guarded by the object's lock.
 */
object OneSignalTriggerQueue {

    /**
     * Upper bound on queued triggers; the oldest entries are dropped once exceeded.
     */
    internal const val MAX_PENDING = 20

    private val pending = ArrayDeque<String>()

    /**
     * Queues a trigger and sends it immediately if the SDK is already initialized.
     */
    fun add(value: String) {
        synchronized(this) {
            pending.addLast(value)
            // Each add grows the deque by one, so a single removal keeps it at MAX_PENDING; the
            // 21st add drops the oldest.
            if (pending.size > MAX_PENDING) pending.removeFirst()
            // Sending under the same lock keeps triggers in the order they were added.
            sendPendingIfInitialized()
        }
    }

    /**
     * Waits for the SDK's in-app messages manager, then sends any queued triggers. If the
     * manager cannot be obtained, the queue is cleared instead.
     */
    suspend fun flushWhenReady() {
        try {
            // Only used to wait for readiness; the returned manager is discarded.
            OneSignal.InAppMessages
        } catch (exception: CancellationException) {
            // Rethrown so cancelling the coroutine is not mistaken for a missing SDK and does not
            // clear the queue.
            throw exception
        } catch (exception: Exception) {
            // Not initialized: drop the queued triggers.
            Timber.w(exception, "OneSignal is not initialized, dropping the queued in-app triggers")
            synchronized(this) {
                pending.clear()
            }
            return
        }
        sendPending()
    }

    /**
     * Sends the queued triggers only if the SDK has already been initialized; otherwise keeps
     * them waiting for the next call.
     */
    fun sendPending() {
        synchronized(this) {
            sendPendingIfInitialized()
        }
    }

    private fun sendPendingIfInitialized() {
        if (!OneSignal.isInitialized) return
        while (pending.isNotEmpty()) {
            // Every trigger uses the key "event" with the queued string as its value.
            OneSignal.InAppMessages.addTrigger("event", pending.removeFirst())
        }
    }

    internal fun pendingForTest(): List<String> = synchronized(this) { pending.toList() }

    internal fun clearForTest() {
        synchronized(this) {
            pending.clear()
        }
    }
}
