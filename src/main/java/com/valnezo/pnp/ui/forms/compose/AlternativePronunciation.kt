/*
 * Waits for a pronunciation from the callback and hands it to the view model stored under the
 * input name.
 */
package com.valnezo.pnp.ui.forms.compose

import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel

internal suspend fun chooseAlternativePronunciation(
    callBack: CallbackManager.Callback<Pronunciation>,
    pronunciationViewModels: Map<String, CheckPronunciationViewModel>,
    inputName: String
) {
    val chosenPronunciation = callBack.awaitValue()
    // A null value, or a name absent from the map, changes nothing.
    if (chosenPronunciation != null) {
        pronunciationViewModels[inputName]?.onAlternativePronunciationChosen(
            chosenPronunciation
        )
    }
}
