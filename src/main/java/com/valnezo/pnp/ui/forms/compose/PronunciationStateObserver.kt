/*
 * Copies each state a view model emits into a shared Compose map keyed by input name.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.MutableState
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import kotlinx.coroutines.flow.collectLatest

suspend fun observePronunciationStates(
    vm: CheckPronunciationViewModel,
    inputName: String,
    pronunciationStates: MutableState<Map<String, CheckPronunciationViewState>>
) {
    vm.observeState().collectLatest {
        // Assigning a new map, rather than mutating, updates the state; other inputs' entries are
        // kept.
        pronunciationStates.value += inputName to it
    }
    error("SharedFlow never completes, this call should never return.")
}
