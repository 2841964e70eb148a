/*
 * Backs the premium page. Product, language and configuration reads are returned directly to the
 * caller. Asset URLs, the Black Friday flag and CMS video URLs are fetched in the view model
 * scope, and their results are posted to the matching event bus instead of being returned. A
 * caller triggers the fetch and then takes the result from that bus. Purchases are handed to the
 * billing repository, and shown product lists are reported to analytics.
 */
package com.valnezo.pnp.ui.premium.premium_page

import android.app.Activity

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.GetPremiumProductOrder
import com.valnezo.pnp.data.configuration.GetPremiumTabStyle
import com.valnezo.pnp.data.configuration.IsBlackFridayEnabled
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PremiumViewModel(
    private val observeEcomProducts: ObserveEcomProducts,
    private val getPremiumTabStyle: GetPremiumTabStyle,
    private val getPremiumProductOrder: GetPremiumProductOrder,
    private val isBlackFridayEnabled: IsBlackFridayEnabled,
    private val localeManager: LocaleManager,
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val billingRepository: BillingRepository,
    private val analyticsFacade: AnalyticsFacade,
    private val urlMapper: UrlMapper,
    scope: CoroutineScope? = null
) : BaseViewModel<PremiumViewState>(scope) {

    /**
     * Receives the result of each getCachingAssetsUrls call.
     */
    val assets = EventBus<AssetUrls>()
    val isBlackFridayActive = EventBus<Boolean>()
    val videoUrl = EventBus<VideoUrl>()

    fun observeProducts(): Flow<List<EcomProduct>> {
        return observeEcomProducts.invoke()
    }

    fun getLocalLanguage(): String {
        return localeManager.language
    }

    fun getCachingAssetsUrls() {
        scope.launch {
            assets.postEvent(cachingGetAssetUrls.invoke())
        }
    }

    fun isBlackFridayEnabled() {
        scope.launch {
            // Collection goes on for every value the flow emits, so each change posts a new event,
            // and a null value is posted as false.
            isBlackFridayEnabled.invoke().collect {
                isBlackFridayActive.postEvent(it ?: false)
            }
        }
    }

    fun getPremiumTabStyle(): String {
        // Returns the configured style as raw text, with null turned into an empty string; nothing
        // here converts it to PremiumTabStyle.
        return getPremiumTabStyle.invoke() ?: ""

    }

    fun getPremiumProductOrder(): String {
        return getPremiumProductOrder.invoke() ?: ""
    }

    fun getCmsAssetVideoUrl(url: ImageUrl.Full) {
        scope.launch {
            videoUrl.postEvent(urlMapper.cmsAssetVideoUrl(url))
        }
    }

    fun purchase(
        activity: Activity,
        pnpProductId: PnpProductId,
        buttonName: String?,
        scenarioId: ScenarioId? = null
    ) {
        // A missing button name is sent as a fixed placeholder, so billing always gets a non-null
        // name; scenarioId may still be null.
        billingRepository.buy(
            activity,
            pnpProductId,
            buttonName = buttonName ?: "button_name_undefined",
            scenarioId
        )

    }

    /**
     * Reports only the product ids, under the fixed list name for this page.
     */
    fun logViewItemList(items: List<EcomProduct>) {
        analyticsFacade.logViewItemList(
            listName = "premium_page",
            ids = items.map { it.id }
        )
    }
}
