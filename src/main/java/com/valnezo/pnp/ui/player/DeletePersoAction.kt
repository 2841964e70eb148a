/*
 * Zero-argument callback forwarding to the fragment view model's deletePerso.
 */
package com.valnezo.pnp.ui.player

internal class DeletePersoAction(
    private val fragment: VideoPlayerFragment,
) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.deletePerso()
    }
}
