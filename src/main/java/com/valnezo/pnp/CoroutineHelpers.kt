/*
 * Runs all actions concurrently and returns after every one finishes; one failure cancels the
 * others.
 */
package com.valnezo.pnp

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun inParallel(vararg actions: suspend () -> Unit) = coroutineScope {
    actions.map { async { it() } }
        .forEach { it.await() }
}
