/*
 * Opens the details screen for each non-null PersoDetails received, then clears the main view
 * model's direct-to-player request.
 */
package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.compose.MainScreenWrapperCallbacks
import kotlinx.coroutines.flow.FlowCollector

private class PersoDetailsCollector(
    private val wrapperCallbacks: MainScreenWrapperCallbacks,
    private val mainModel: MainActivityViewModel,
) : FlowCollector<PersoDetails?> {

    override suspend fun emit(value: PersoDetails?) {
        // Null means nothing is pending, so there is no navigation and no clearing.
        if (value != null) {
            wrapperCallbacks.openDetails(value)
            mainModel.directToPlayer.clear()
        }
    }
}
