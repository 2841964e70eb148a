package com.valnezo.pnp.ui.forms.multirecipients.compose

/**
 * Run the given [block].
 */
suspend fun runThirdBlock(
    block: suspend () -> Unit
) {
    // The block's exceptions and cancellation propagate straight to the caller.
    block()
}
