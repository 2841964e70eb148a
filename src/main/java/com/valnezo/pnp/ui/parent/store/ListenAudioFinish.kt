/*
 * Callback that calls the model's stopAllCallPreviews on each invoke.
 */
package com.valnezo.pnp.ui.parent.store

class ListenAudioFinish(private val model: StoreViewModel) : () -> Unit {
    override fun invoke() {
        model.stopAllCallPreviews()
    }
}
