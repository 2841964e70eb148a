package com.valnezo.pnp.data

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf

/**
 * Runs [block] off the main thread while this (Robolectric's main) thread keeps its looper going, as the app's main
 * thread would: the app's NonCancellableTask and other Main-dispatched work then run instead of waiting on a blocked
 * main thread. Fails when [block] takes longer than [timeout].
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun runWithMainLooper(timeout: Duration = Duration.ofSeconds(30), block: suspend CoroutineScope.() -> Unit) {
    val work = CoroutineScope(Dispatchers.IO).async(block = block)
    val deadline = System.nanoTime() + timeout.toNanos()
    while (!work.isCompleted) {
        if (System.nanoTime() > deadline) {
            work.cancel()
            throw AssertionError("not done within $timeout")
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
    work.getCompleted()
}
