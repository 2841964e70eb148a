/*
 * Copies one pronunciation view model's state stream into a shared map keyed by input name,
 * replacing only that input's entry on each update.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.MutableState
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observePronunciationStates(
    vm: CheckPronunciationViewModel,
    inputName: String,
    pronunciationStates: MutableState<Map<String, CheckPronunciationViewState>>
) {
    // collectLatest suspends while the flow stays active, so this call normally lasts until its
    // coroutine is cancelled.
    vm.observeState()
        .collectLatest { state ->
            // Keep the latest pronunciation state for this input
            pronunciationStates.value = pronunciationStates.value + (inputName to state)
        }
    // Reached only if the state flow completes, and then throws IllegalStateException.
    error("SharedFlow never completes, this call should never return.")
}
