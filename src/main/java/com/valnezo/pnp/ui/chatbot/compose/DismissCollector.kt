/*
 * Runs the given callback once for each Unit a collected flow emits.
 */
package com.valnezo.pnp.ui.chatbot.compose

import kotlinx.coroutines.flow.FlowCollector

private class DismissCollector(private val onDismiss: () -> Unit) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = onDismiss()
}
