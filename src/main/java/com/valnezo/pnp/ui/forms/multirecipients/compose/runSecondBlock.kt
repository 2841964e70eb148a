package com.valnezo.pnp.ui.forms.multirecipients.compose

/**
 * Run the given [block].
 */
suspend fun runSecondBlock(
    block: suspend () -> Unit
) {
    // Any exception or cancellation from the block propagates to the caller.
    block()
}
