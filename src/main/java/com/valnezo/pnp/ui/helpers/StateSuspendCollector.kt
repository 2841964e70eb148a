/*
 * Flow collector whose consumer may suspend, so each emit returns only after the consumer
 * finishes.
 */
package com.valnezo.pnp.ui.helpers

import kotlinx.coroutines.flow.FlowCollector

class StateSuspendCollector<T>(private val consumer: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        consumer(value)
    }
}
