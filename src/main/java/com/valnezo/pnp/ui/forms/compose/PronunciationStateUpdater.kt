/*
 * Saves a pronunciation check result for one named input into a map held in Compose state.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.MutableState
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState

class PronunciationStateUpdater(
    private val inputName: String,
    private val pronunciationStates: MutableState<Map<String, CheckPronunciationViewState>>
) {
    suspend operator fun invoke(state: CheckPronunciationViewState) {
        // Assigns a new map; an existing entry for inputName is replaced.
        pronunciationStates.value = pronunciationStates.value + (inputName to state)
    }
}
