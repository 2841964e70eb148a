package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.runtime.MutableState
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState

/**
 * Updates the pronunciation state map with a new state for a given input name.
 */
internal class PronunciationStateUpdater(
    private val inputName: String,
    private val pronunciationStates: MutableState<Map<String, CheckPronunciationViewState>>,
) : suspend (CheckPronunciationViewState) -> Unit {

    override suspend fun invoke(state: CheckPronunciationViewState) {
        // Adding the pair builds a new map, and any entry already under inputName is replaced.
        // Assigning a new map instead of mutating the old one lets the state register the update.
        pronunciationStates.value = (pronunciationStates.value + (inputName to state))
    }
}
