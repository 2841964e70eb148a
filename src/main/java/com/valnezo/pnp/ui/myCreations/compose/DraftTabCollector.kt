/*
 * Hides the draft section in My Creations when a non-null signal arrives, then clears the main
 * view model's draft-tab removal request.
 */
package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.myCreations.MyCreationMainViewModel
import kotlinx.coroutines.flow.FlowCollector

private class DraftTabCollector(
    private val viewModel: MyCreationMainViewModel,
    private val mainModel: MainActivityViewModel,
) : FlowCollector<Unit?> {

    override suspend fun emit(value: Unit?) {
        // Null values are skipped entirely.
        if (value != null) {
            viewModel.forceHideDraftSection()
            mainModel.removeDraftTab.clear()
        }
    }
}
