/*
 * Suspending block that ignores the scope it receives and only awaits the wrapped action.
 */
package com.valnezo.pnp.ui.helpers

import kotlinx.coroutines.CoroutineScope

class OnEachEventActionAlt(
    private val action: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
