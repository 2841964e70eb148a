/*
 * Reports loading as finished when the owning disposable effect leaves composition.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.DisposableEffectResult

internal class LoadingChangedDisposable(private val onLoadingChanged: (Boolean) -> Unit) :
    DisposableEffectResult {

    override fun dispose() {
        onLoadingChanged(false)
    }
}
