/*
 * Waits for the callback to deliver a pronunciation, then passes it to the view model registered
 * under the given input name.
 */
package com.valnezo.pnp.ui.forms.compose

import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel

internal suspend fun awaitAlternativePronunciation(
    callBack: CallbackManager.Callback<Pronunciation>,
    pronunciationViewModels: Map<String, CheckPronunciationViewModel>,
    inputName: String
) {
    // A null value or an input name missing from the map ends the call without notifying any view
    // model.
    callBack.awaitValue()?.let { pronunciation ->
        pronunciationViewModels[inputName]?.onAlternativePronunciationChosen(
            pronunciation
        )
    }
}
