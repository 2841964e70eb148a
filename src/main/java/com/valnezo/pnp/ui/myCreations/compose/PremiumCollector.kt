/*
 * Navigates to the premium page on each non-null signal and then clears the main view model's
 * premium-page request.
 */
package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.compose.MainScreenWrapperCallbacks
import kotlinx.coroutines.flow.FlowCollector

private class PremiumCollector(
    private val wrapperCallbacks: MainScreenWrapperCallbacks,
    private val mainModel: MainActivityViewModel,
) : FlowCollector<Unit?> {

    override suspend fun emit(value: Unit?) {
        // Null emissions leave both navigation and the request untouched.
        if (value != null) {
            wrapperCallbacks.navigateToPremium()
            mainModel.showPremiumPage.clear()
        }
    }
}
