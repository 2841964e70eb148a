package com.valnezo.pnp.ui.forms.multirecipients.compose

import androidx.compose.runtime.MutableState
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import kotlinx.coroutines.flow.collectLatest

/**
 * Collect the pronunciation states for a given input name.
 *
 * This is a long-running suspend call.
 */
suspend fun collectPronunciationStates(
    vm: CheckPronunciationViewModel,
    inputName: String,
    pronunciationStates: MutableState<Map<String, CheckPronunciationViewState>>
): Nothing {
    // collectLatest cancels an unfinished update when a newer state arrives, so the latest state
    // wins.
    vm.observeState().collectLatest { state ->
        updatePronunciationState(inputName, pronunciationStates, state)
    }
    // Reached only if the observed flow completes, which the Nothing return type forbids.
    error("SharedFlow never completes, this call should never return.")
}
