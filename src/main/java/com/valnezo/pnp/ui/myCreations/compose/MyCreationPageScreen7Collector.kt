/*
 * Handles a delete signal by waiting one second, calling refreshPersoList(false), and then
 * clearing mainModel.onDeleteItem. Because emit suspends during the delay, this collector does not
 * handle the next value until the current one finishes.
 */
package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class MyCreationPageScreen7Collector(
    private val viewModel: MyCreationsPageViewModel,
    private val mainModel: MainActivityViewModel
): FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (value != null) {
            // Wait before refresh
            delay(1000)
            viewModel.refreshPersoList(false)
            mainModel.onDeleteItem.clear()
        }
    }
}
