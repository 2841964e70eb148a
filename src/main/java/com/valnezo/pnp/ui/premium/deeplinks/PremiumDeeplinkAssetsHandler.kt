/*
 * Takes each assets and black friday pair, cancels the running observation and starts a
 * PremiumDeeplinkObserver for the new pair, so only the latest assets drive rendering.
 */
package com.valnezo.pnp.ui.premium.deeplinks

import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.AssetUrls
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PremiumDeeplinkAssetsHandler(private val fragment: PremiumDeeplinksFragment) :
    (Pair<AssetUrls, Boolean>) -> Unit {
    private var observeJob: Job? = null

    override fun invoke(p1: Pair<AssetUrls, Boolean>) {
        val (assets, isBlackFridayEnabled) = p1
        observeJob?.cancel()
        // Launched in the view lifecycle scope, so the observation also ends when the view is
        // destroyed.
        observeJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            PremiumDeeplinkObserver(fragment, assets, isBlackFridayEnabled).observe(this)
        }
    }
}
