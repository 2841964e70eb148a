/*
 * Starts every given suspend function concurrently and returns once all finish; inside
 * coroutineScope, the first failure cancels the others and is rethrown.
 */
package com.valnezo.pnp

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun inParallel(vararg functions: suspend () -> Unit) = coroutineScope {
    functions.map { function ->
        async {
            function()
        }
    }.forEach { deferred ->
        deferred.await()
    }
}
