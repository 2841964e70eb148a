/*
 * Runs the given suspending block once in the caller's coroutine.
 */
package com.valnezo.pnp.ui.forms.compose

internal suspend fun runBlock(block: suspend () -> Unit) {
    block()
}
