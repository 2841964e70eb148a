package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for triggering scrolls to the first validation error.
 */
internal class ScrollToFirstErrorCollector(
    private val scrollToFirstError: MutableIntState,
) : FlowCollector<Unit> {

    /**
     * The counter's value itself means nothing. Each emission bumps it by one after 200 ms, so
     * repeated emissions always look like a change.
     */
    override suspend fun emit(value: Unit) {
        delay(200)
        // Increment the scroll trigger
        scrollToFirstError.intValue++
    }
}
