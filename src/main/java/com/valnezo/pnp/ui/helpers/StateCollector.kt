/*
 * Flow collector that hands each emitted value to a non-suspending consumer.
 */
package com.valnezo.pnp.ui.helpers

import kotlinx.coroutines.flow.FlowCollector

class StateCollector<T>(private val consumer: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        consumer(value)
    }
}
