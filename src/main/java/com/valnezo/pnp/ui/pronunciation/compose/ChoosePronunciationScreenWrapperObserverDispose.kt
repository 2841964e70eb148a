/*
 * Detaches an observer from a LiveData when a Compose effect is disposed, so it stops receiving
 * updates.
 */
package com.valnezo.pnp.ui.pronunciation.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ChoosePronunciationScreenWrapperObserverDispose<T>(
    private val live: MutableLiveData<T>?,
    private val observer: Observer<T>
) : DisposableEffectResult {
    public override fun dispose(): Unit {
        // If the LiveData is null, nothing is removed.
        live?.removeObserver(observer)
    }
}
