/*
 * On a non-null signal, navigates to the kinder-complete screen through the wrapper callbacks,
 * then clears the main view model's request for that modal.
 */
package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.compose.MainScreenWrapperCallbacks
import kotlinx.coroutines.flow.FlowCollector

private class KinderCompleteCollector(
    private val wrapperCallbacks: MainScreenWrapperCallbacks,
    private val mainModel: MainActivityViewModel,
) : FlowCollector<Unit?> {

    override suspend fun emit(value: Unit?) {
        // Null emissions do nothing.
        if (value != null) {
            wrapperCallbacks.navigateToKinderComplete()
            mainModel.showKinderCompleteModal.clear()
        }
    }
}
