package com.valnezo.pnp

import kotlinx.coroutines.runBlocking

/**
 * To execute a task that should not be canceled
 */
interface NonCancellableTask {
    /**
     * Executes the action and returns its result.
     */
    suspend fun <T> run(action: suspend () -> T): T

    /**
     * Executes the action without handing its result back to the caller.
     */
    fun <T> runNotObserving(action: suspend () -> T)

    companion object {
        val fake: NonCancellableTask = object : NonCancellableTask {
            // Runs action directly in the caller's coroutine and adds no protection from
            // cancellation.
            override suspend fun <T> run(action: suspend () -> T): T = action()
            override fun <T> runNotObserving(action: suspend () -> T) {
                // Blocks the calling thread until action completes; its result is discarded.
                runBlocking { action() }
            }
        }
    }
}
