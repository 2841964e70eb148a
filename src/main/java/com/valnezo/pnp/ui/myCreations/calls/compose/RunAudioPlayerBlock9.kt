/*
 * Invokes the suspending block once in the caller's coroutine and returns afterwards.
 */
package com.valnezo.pnp.ui.myCreations.calls.compose

private suspend fun runAudioPlayerBlock9(block: suspend () -> Unit) = block()
