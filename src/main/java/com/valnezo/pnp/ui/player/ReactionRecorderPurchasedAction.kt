/*
 * Callback passing the reaction recorder purchase result straight to the view model.
 */
package com.valnezo.pnp.ui.player

internal class ReactionRecorderPurchasedAction(
    private val viewModel: VideoPlayerViewModel,
) : (Boolean) -> Unit {
    override operator fun invoke(purchased: Boolean) {
        viewModel.onReactionRecorderPurchased(purchased)
    }
}
