/*
 * Resets the screen on each signal. It empties the caller-owned creation list and available years,
 * sets the selected year to null, and then calls viewModel.justLoggedOut. The lists and selection
 * are Compose snapshot state shared with the screen, so clearing them here updates what is drawn.
 */
package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewModel
import com.valnezo.pnp.ui.persoItem.PersoItem
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector

class MyCreationPageScreen4Collector(
    private val persoList: SnapshotStateList<PersoItem>,
    private val availableYears: SnapshotStateList<Instant>,
    private val viewModel: MyCreationsPageViewModel,
    private val yearSelectedState: MutableState<Instant?>
): FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (value != null) {
            persoList.clear()
            availableYears.clear()
            yearSelectedState.value = null
            viewModel.justLoggedOut()
        }
    }
}
