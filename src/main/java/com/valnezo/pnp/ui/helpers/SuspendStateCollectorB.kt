/*
 * Built the same way as SuspendStateCollector: a flow collector whose emit awaits a suspending
 * callback for each value.
 */
package com.valnezo.pnp.ui.helpers

import kotlinx.coroutines.flow.FlowCollector

class SuspendStateCollectorB(private val consumer: suspend (Any?) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        consumer(value)
    }
}
