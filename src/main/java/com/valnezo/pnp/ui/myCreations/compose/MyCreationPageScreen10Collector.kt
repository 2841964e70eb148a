package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewModel
import kotlinx.coroutines.flow.FlowCollector

class MyCreationPageScreen10Collector(
    private val viewModel: MyCreationsPageViewModel
): FlowCollector<PersoDetails?> {

    override suspend fun emit(value: PersoDetails?) {
        // Null values are ignored; a non-null detail only clears viewModel.openDetails, consuming
        // that event.
        value?.let {
            viewModel.openDetails.clear()
        }
    }
}
