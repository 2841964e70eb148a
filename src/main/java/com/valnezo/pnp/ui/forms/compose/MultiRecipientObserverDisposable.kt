/*
 * On dispose, detaches two observers from the SavedStateHandle LiveData at MULTI_RECIPIENT_RESULT
 * and EDIT_MULTI_RECIPIENT_RESULT, so they stop receiving recipient results.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle

private class MultiRecipientObserverDisposable(
    private val savedStateHandle: SavedStateHandle?,
    private val multiRecipientObserver: Observer<Any?>,
    private val editMultiRecipientObserver: Observer<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        // Removal only works with the same Observer instances registered on each key; a null
        // handle makes dispose a no-op.
        savedStateHandle?.getLiveData<Any?>("MULTI_RECIPIENT_RESULT")
            ?.removeObserver(multiRecipientObserver)

        savedStateHandle?.getLiveData<Any?>("EDIT_MULTI_RECIPIENT_RESULT")
            ?.removeObserver(editMultiRecipientObserver)
    }
}
