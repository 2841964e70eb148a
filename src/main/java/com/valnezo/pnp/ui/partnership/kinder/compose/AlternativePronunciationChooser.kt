/*
 * Suspends until the callback yields a pronunciation, then passes it to the view model stored
 * under inputName; a null value or an absent key leaves everything unchanged.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel

suspend fun alternativePronunciationChooser(
    callBack: CallbackManager.Callback<Pronunciation>,
    pronunciationViewModels: Map<String, CheckPronunciationViewModel>,
    inputName: String
) {
    callBack.awaitValue()?.let {
        pronunciationViewModels[inputName]?.onAlternativePronunciationChosen(it)
    }
}
