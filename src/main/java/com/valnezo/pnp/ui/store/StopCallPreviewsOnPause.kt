/*
 * Function object that stops all call previews in the view model.
 */
package com.valnezo.pnp.ui.store

class StopCallPreviewsOnPause(
    private val viewModel: StoreViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.stopAllCallPreviews()
    }
}
