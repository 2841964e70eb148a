/*
 * Opens the e-commerce dialog by setting the caller-owned state to true. It then clears
 * viewModel.showECommerceDialog so the same signal does not open the dialog again.
 */
package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.runtime.MutableState
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewModel
import kotlinx.coroutines.flow.FlowCollector

class MyCreationPageScreen8Collector(
    private val viewModel: MyCreationsPageViewModel,
    private val showECommerceDialogState: MutableState<Boolean>
): FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (value != null) {
            showECommerceDialogState.value = true
            viewModel.showECommerceDialog.clear()
        }
    }
}
