package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewModel
import kotlinx.coroutines.flow.FlowCollector

class MyCreationPageScreen10Collector(
    private val onOpenDetails: (PersoDetails) -> Unit,
    private val viewModel: MyCreationsPageViewModel
): FlowCollector<PersoDetails?> {

    override suspend fun emit(value: PersoDetails?) {
        // Null values are ignored; a non-null detail is opened first, then viewModel.openDetails
        // is cleared, consuming that event.
        value?.let {
            onOpenDetails(it)
            viewModel.openDetails.clear()
        }
    }
}
