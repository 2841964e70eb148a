/*
 * A collector that, for each non-null emission, navigates to the redirect-kinder screen and then
 * clears the model's redirectToKinder value, ignoring nulls.
 */
package com.valnezo.pnp.ui.main.compose

import com.valnezo.pnp.ui.main.MainActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

class RedirectToKinderCollector(
    private val wrapperCallbacks: MainScreenWrapperCallbacks,
    private val mainModel: MainActivityViewModel
) :
    FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        if (value != null) {
            wrapperCallbacks.navigateToRedirectKinder()
            mainModel.redirectToKinder.clear()
        }
    }

}
