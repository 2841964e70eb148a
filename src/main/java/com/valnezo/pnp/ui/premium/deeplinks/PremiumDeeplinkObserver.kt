/*
 * Collects the page view model's product flow with a PremiumProductsCollector bound to these
 * assets; observe suspends until that flow completes or the scope is cancelled.
 */
package com.valnezo.pnp.ui.premium.deeplinks

import com.valnezo.pnp.AssetUrls
import kotlinx.coroutines.CoroutineScope

internal class PremiumDeeplinkObserver(
    private val fragment: PremiumDeeplinksFragment,
    private val assets: AssetUrls,
    private val isBlackFridayEnabled: Boolean
) {
    suspend fun observe(scope: CoroutineScope) {
        fragment.viewModel.observeProducts().collect(PremiumProductsCollector(fragment, scope, assets, isBlackFridayEnabled))
    }
}
