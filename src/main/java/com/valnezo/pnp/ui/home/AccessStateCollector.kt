package com.valnezo.pnp.ui.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * The pair's values are never read, so every emission calls load(true).
 */
internal class AccessStateCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Pair<Boolean, Boolean>> {

    // Any change of the access state reloads the home content
    override suspend fun emit(state: Pair<Boolean, Boolean>) {
        viewModel.load(true)
    }
}
