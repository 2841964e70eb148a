package com.valnezo.pnp.ui.forms.multirecipients.compose

/**
 * Run the given [block].
 */
suspend fun runFirstBlock(
    block: suspend () -> Unit
) {
    // Exceptions and cancellation thrown by the block reach the caller unchanged.
    block()
}
