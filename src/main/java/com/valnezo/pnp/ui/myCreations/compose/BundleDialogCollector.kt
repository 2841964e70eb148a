/*
 * Turns a non-null signal into opening the bundle dialog, then clears the main view model's
 * request for it.
 */
package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.runtime.MutableState
import com.valnezo.pnp.ui.main.MainActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

private class BundleDialogCollector(
    private val mainModel: MainActivityViewModel,
    private val showBundleDialog: MutableState<Boolean>,
) : FlowCollector<Unit?> {

    override suspend fun emit(value: Unit?) {
        // Null means no pending request, so nothing changes.
        if (value != null) {
            showBundleDialog.value = true
            mainModel.showBundleDialogInMyCreation.clear()
        }
    }
}
