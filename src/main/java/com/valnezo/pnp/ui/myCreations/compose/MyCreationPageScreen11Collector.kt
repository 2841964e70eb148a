/*
 * Forwards each non-null user error to onShowError, then clears viewModel.errorEvent so the same
 * error is shown only once; null emissions do nothing.
 */
package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewModel
import kotlinx.coroutines.flow.FlowCollector

class MyCreationPageScreen11Collector(
    private val onShowError: (UserError) -> Unit,
    private val viewModel: MyCreationsPageViewModel
): FlowCollector<UserError?> {

    override suspend fun emit(value: UserError?) {
        value?.let {
            onShowError(it)
            viewModel.errorEvent.clear()
        }
    }
}
