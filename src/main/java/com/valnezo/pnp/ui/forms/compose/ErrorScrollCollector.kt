/*
 * Each signal clears the view model's pending reset list, waits 200 ms, then bumps a shared
 * counter.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.MutableIntState
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorScrollCollector(
    private val viewModel: CreatePersoViewModel,
    private val scrollToFirstError: MutableIntState
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        viewModel.resetErrorScroll.clear()
        delay(200)
        // Incrementing, rather than assigning a fixed value, gives every emission a new state
        // value, even when the signal repeats.
        scrollToFirstError.intValue++
    }
}
