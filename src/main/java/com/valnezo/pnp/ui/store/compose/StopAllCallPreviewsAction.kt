/*
 * Wraps the view model's stop-all-call-previews request as a no-argument function object.
 */
package com.valnezo.pnp.ui.store.compose

import com.valnezo.pnp.ui.store.StoreViewModel

class StopAllCallPreviewsAction(private val viewModel: StoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.stopAllCallPreviews()
    }
}
