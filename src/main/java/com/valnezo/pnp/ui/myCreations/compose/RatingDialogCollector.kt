/*
 * Starts the dialogs flow on a non-null trigger and mirrors each dialog state it reports into the
 * Compose state behind the rating dialog.
 */
package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.runtime.MutableState
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.compose.MainScreenWrapperCallbacks
import com.valnezo.pnp.ui.myCreations.MyCreationMainViewModel
import kotlinx.coroutines.flow.FlowCollector

private class RatingDialogCollector(
    private val mainModel: MainActivityViewModel,
    private val viewModel: MyCreationMainViewModel,
    private val wrapperCallbacks: MainScreenWrapperCallbacks,
    private val ratingDialogState: MutableState<RatingDialogState>,
) : FlowCollector<Unit?> {

    override suspend fun emit(value: Unit?) {
        if (value != null) {
            // The trigger is cleared first, before the dialogs flow starts.
            mainModel.triggerDialogsFlow.clear()
            // Each state passed to the lambda replaces the current rating dialog state.
            runDialogsFlow(viewModel, wrapperCallbacks) { dialogState ->
                ratingDialogState.value = dialogState
            }
        }
    }
}
