/*
 * Callback that sets up the end-video upsell view for a given product code through the delegate.
 */
package com.valnezo.pnp.ui.player

import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.PnpProductId
import kotlinx.coroutines.launch

internal class EndVideoUpsellCodeLauncher(
    private val fragment: VideoPlayerFragment,
    private val delegate: VideoPlayerFragment.EndVideoUpsellDelegate
) : (PnpProductId) -> Unit {
    override fun invoke(productCode: PnpProductId) {
        // The view lifecycle scope cancels this work once the fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            delegate.setUpView(productCode)
        }
    }
}
