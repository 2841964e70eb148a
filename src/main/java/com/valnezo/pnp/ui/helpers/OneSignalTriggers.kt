package com.valnezo.pnp.ui.helpers

import android.content.Context
import com.onesignal.OneSignal
import com.valnezo.pnp.NonCancellableTask

/**
 * Starts the OneSignal SDK if it is not running yet and flushes the queued in-app triggers once
 * it is ready; if it is already initialized, the queued triggers are sent right away.
 */
fun startOneSignal(context: Context, appId: String, nonCancellableTask: NonCancellableTask) {
    when {
        // Already running: send now rather than initializing again.
        OneSignal.isInitialized -> OneSignalTriggerQueue.sendPending()
        else -> {
            OneSignal.initWithContext(context, appId)
            // flushWhenReady suspends until the SDK is ready, so it runs on nonCancellableTask
            // instead of this call.
            nonCancellableTask.runNotObserving { OneSignalTriggerQueue.flushWhenReady() }
        }
    }
}

/**
 * Sends the OneSignal in-app trigger "event" = [event], or queues it until the SDK is started.
 */
fun addOneSignalEventTrigger(event: String) = OneSignalTriggerQueue.add(event)
