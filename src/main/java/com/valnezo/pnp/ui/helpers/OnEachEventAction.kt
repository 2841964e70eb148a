package com.valnezo.pnp.ui.helpers

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the given suspending action once.
class OnEachEventAction(
    private val action: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the action runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
