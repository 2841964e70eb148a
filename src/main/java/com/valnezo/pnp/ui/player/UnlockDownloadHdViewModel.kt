/*
 * Fetches asset URLs and upsell product codes in coroutines on the inherited scope, and posts each
 * result to its own EventBus for observers. The two loads are independent and can be called in any
 * order.
 */
package com.valnezo.pnp.ui.player

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.ecommerce.GetUpSellCodes
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UnlockDownloadHdViewModel(
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val getUpSellCodes: GetUpSellCodes,
    scope: CoroutineScope? = null
) :
    BaseViewModel(scope) {
    val assets = EventBus<AssetUrls>()
    val upSellCodes = EventBus<List<PnpProductId>>()

    /**
     * Each call launches a new fetch and posts another event, so repeated calls deliver repeated
     * results.
     */
    fun getCachingAssetUrls() {
        scope.launch {
            val urls = cachingGetAssetUrls()
            assets.postEvent(urls)
        }
    }

    fun loadUpSellCodes() {
        scope.launch {
            // Only codes whose feature access grants a download
            upSellCodes.postEvent(getUpSellCodes { it.download })
        }
    }
}
