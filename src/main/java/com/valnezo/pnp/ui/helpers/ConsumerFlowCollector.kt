/*
 * Adapts a plain, non-suspending callback into a flow collector that hands every emitted value
 * straight to it.
 */
package com.valnezo.pnp.ui.helpers

import kotlinx.coroutines.flow.FlowCollector

class ConsumerFlowCollector(private val consumer: (Any?) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        consumer(value)
    }
}
