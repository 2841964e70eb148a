/*
 * Suspends until the callback yields a pronunciation, then hands it to the view model keyed by the
 * input name.
 */
package com.valnezo.pnp.ui.forms.multirecipients.compose

import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel

suspend fun chooseAlternativePronunciation(callback: CallbackManager.Callback<Pronunciation>, pronunciationViewModels: Map<String, CheckPronunciationViewModel>, inputName: String) {
    val pronunciation = callback.awaitValue()
    // Null results and unknown names change nothing.
    if (pronunciation != null) {
        pronunciationViewModels[inputName]?.onAlternativePronunciationChosen(pronunciation)
    }
}
