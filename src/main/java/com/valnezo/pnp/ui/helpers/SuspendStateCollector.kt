/*
 * Adapts a suspending callback into a flow collector, so each emit waits until the callback
 * finishes.
 */
package com.valnezo.pnp.ui.helpers

import kotlinx.coroutines.flow.FlowCollector

class SuspendStateCollector(private val consumer: suspend (Any?) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        consumer(value)
    }
}
