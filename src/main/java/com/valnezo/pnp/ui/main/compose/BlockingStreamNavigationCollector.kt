/*
 * Turns each non-null emission into navigation to the blocking stream screen and then clears
 * mainModel.showStreamBackLock; null emissions do nothing.
 */
package com.valnezo.pnp.ui.main.compose

import com.valnezo.pnp.ui.main.MainActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class BlockingStreamNavigationCollector(
    private val wrapperCallbacks: MainScreenWrapperCallbacks,
    private val mainModel: MainActivityViewModel,
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        if (value != null) {
            wrapperCallbacks.navigateToBlockingStream()
            mainModel.showStreamBackLock.clear()
        }
    }
}
