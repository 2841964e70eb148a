/*
 * Stores one input name's latest view state in the shared map state.
 */
package com.valnezo.pnp.ui.forms.multirecipients.compose

import androidx.compose.runtime.MutableState
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState

fun updatePronunciationState(
    inputName: String,
    pronunciationStates: MutableState<Map<String, CheckPronunciationViewState>>,
    state: CheckPronunciationViewState
) {
    // A repeated name replaces its old entry; other entries stay.
    pronunciationStates.value = pronunciationStates.value + (inputName to state)
}
