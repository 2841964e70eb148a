/*
 * Passes each name emitted by a flow to the view model, paired with the locale fixed at
 * construction.
 */
package com.valnezo.pnp.ui.pronunciation.compose

import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ChoosePronunciationScreenWrapperNameCollector<T>(
    private val viewModel: ChoosePronunciationViewModel,
    private val locale: String
) : FlowCollector<String> {
    public override suspend fun emit(value: String) {
        viewModel.onNameChanged(value, locale)
    }
}
