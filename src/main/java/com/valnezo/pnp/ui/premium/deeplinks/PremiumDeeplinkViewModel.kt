/*
 * Backs a screen with product, asset, video and flag data. It exposes the product flow and
 * forwards screen views to analytics. On request it launches coroutines in the base scope that
 * post results to event buses. Calling getAssets or isXmasEvePlanB again starts another collection
 * in the same scope, so each call adds one more collector.
 */
package com.valnezo.pnp.ui.premium.deeplinks

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.IsBlackFridayEnabled
import com.valnezo.pnp.data.configuration.IsXmasEvePlanB
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PremiumDeeplinkViewModel(
    private val observeEcomProducts: ObserveEcomProducts,
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val isBlackFridayEnabled: IsBlackFridayEnabled,
    private val urlMapper: UrlMapper,
    private val isXmasEvePlanB: IsXmasEvePlanB,
    private val analytics: AnalyticsFacade,
    scope: CoroutineScope? = null
) : BaseViewModel(scope) {


    /**
     * Assets event: the URL set paired with the Black Friday flag.
     */
    val assets = EventBus<Pair<AssetUrls, Boolean>>()
    val videoUrl = EventBus<VideoUrl>()
    val isXmasPlanB = EventBus<Boolean>()

    fun observeProducts(): Flow<List<EcomProduct>> {
        return observeEcomProducts()
    }

    fun logScreenView(name: String, fragment: Any) {
        analytics.logScreenView(name, fragment)
    }

    fun getAssets() {
        scope.launch {
            isBlackFridayEnabled().collect {
                // Each flag emission calls cachingGetAssetUrls again and posts a new pair; a null
                // flag becomes false.
                assets.postEvent(cachingGetAssetUrls() to (it ?: false))
            }
        }
    }

    fun getCmsAssetVideoUrl(url: ImageUrl.Full) {
        scope.launch {
            videoUrl.postEvent(urlMapper.cmsAssetVideoUrl(url))
        }
    }

    fun isXmasEvePlanB() {
        scope.launch {
            isXmasEvePlanB.invoke().collect {
                // A null flag value is posted as false, so observers always receive a plain
                // Boolean.
                isXmasPlanB.postEvent(it ?: false)
            }
        }
    }
}
