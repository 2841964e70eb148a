/*
 * Flow collector that calls clear on the main view model's redirectToKinder for each non-null
 * emission.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import com.valnezo.pnp.ui.main.MainActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

class MainRedirectCollector(
    private val mainModel: MainActivityViewModel,
) : FlowCollector<Unit?> {

    override suspend fun emit(value: Unit?) {
        // Null emissions are ignored.
        if (value != null) {
            mainModel.redirectToKinder.clear()
        }
    }
}
