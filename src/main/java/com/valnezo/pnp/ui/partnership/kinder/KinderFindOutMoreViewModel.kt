/*
 * Loads the data for the Kinder find-out-more screen on BaseViewModel's scope. Results reach the
 * fragment through two EventBus streams: one for the cached asset URL map, one for the video URL
 * resolved from a CMS asset. Each request launches its own coroutine and posts one event when
 * done.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KinderFindOutMoreViewModel(
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val localeManager: LocaleManager,
    private val urlMapper: UrlMapper,
    private val analytics: AnalyticsFacade,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope) {

    val assets: EventBus<AssetUrls> = EventBus()
    val videoUrl: EventBus<VideoUrl> = EventBus()

    /**
     * Read fresh on each access; the fragment uses it to choose the video asset key.
     */
    val localLanguage get() = localeManager.language

    fun getCachingAssetsUrls() {
        scope.launch {
            val urls = cachingGetAssetUrls.invoke()
            assets.postEvent(urls)
        }
    }

    fun getCmsAssetVideoUrl(url: ImageUrl.Full) {
        scope.launch {
            val result = urlMapper.cmsAssetVideoUrl(url)
            videoUrl.postEvent(result)
        }
    }

    /**
     * Forwards to analytics synchronously, without launching a coroutine.
     */
    fun logScenarioClicked(type: StoreProductType, scenario: ScenarioId) {
        analytics.logScenarioClicked(type, scenario)
    }
}
