/*
 * Invoking this object forwards to the held StoreViewModel, so the call can be handed out as a
 * plain () -> Unit callback.
 */
package com.valnezo.pnp.ui.parent.store

/**
 * Function reference to [StoreViewModel.stopAllCallPreviews].
 */
class StopCallPreviewsAction(private val model: StoreViewModel) : () -> Unit {
    override operator fun invoke() {
        model.stopAllCallPreviews()
    }
}
