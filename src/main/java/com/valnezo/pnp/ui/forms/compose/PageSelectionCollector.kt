/*
 * Passes page indices received from a flow on to the view model.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.State

import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewState

import kotlinx.coroutines.flow.FlowCollector

class PageSelectionCollector(private val viewModel: CreatePersoViewModel,
                             private val state: State<CreatePersoViewState>) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Emitting 2 while the state's currentPage is already 2 does nothing, so only pages
        // differing from the state reach onPageSelected.
        if (value != state.value.currentPage) {
            viewModel.onPageSelected(value)
        }
    }
}
