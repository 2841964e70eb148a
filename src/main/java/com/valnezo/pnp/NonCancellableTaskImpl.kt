/*
 * Runs suspend actions in a scope separate from the caller, so they keep going if the caller is
 * cancelled; run waits for the value or exception, while runNotObserving only starts the action.
 */
package com.valnezo.pnp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class NonCancellableTaskImpl(
    private val nonCancellableScope: CoroutineScope = nonCancellableScope()
) : NonCancellableTask {
    override suspend fun <T> run(action: suspend () -> T): T =
        suspendCancellableCoroutine { coroutine ->
            nonCancellableScope.launch {
                coroutine.resumeWith(runCatching { action() })
            }
        }

    override fun <T> runNotObserving(action: suspend () -> T) {
        nonCancellableScope.launch {
            action()
        }
    }
}
