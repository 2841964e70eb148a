/*
 * Disposable effect result that detaches two LiveData observers when Compose disposes the effect.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ResultObserverDisposable(
    private val resultLiveData: MutableLiveData<Any>?,
    private val multiRecipientObserver: Observer<Any>,
    private val editResultLiveData: MutableLiveData<Any>?,
    private val editMultiRecipientObserver: Observer<Any>,
) : DisposableEffectResult {
    override fun dispose() {
        // Either LiveData may be null, in which case that removal is skipped; each observer is
        // removed only from its paired LiveData.
        resultLiveData?.removeObserver(multiRecipientObserver)
        editResultLiveData?.removeObserver(editMultiRecipientObserver)
    }
}
