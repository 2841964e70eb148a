/*
 * Builds the premium or upsell page state by merging several sources into one PremiumPageViewState
 * held in a StateStore, which callers read through observeState. Construction starts two
 * coroutines. One loads asset URLs, optionally derives a localized trailer video URL, then
 * requests the widget list. The other keeps the products field in step with the product stream.
 * Other methods pass calls through to billing, configuration and analytics, or post configuration
 * values to an EventBus.
 */
package com.valnezo.pnp.ui.premium.premiumPage

import android.app.Activity
import com.natpryce.Success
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
import com.valnezo.pnp.data.store.FetchWidgetList
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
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
    private val fetchWidgetList: FetchWidgetList,

    private val premiumType: PremiumType,
    private val offerParam: String?,

    scope: CoroutineScope? = null
) : BaseViewModel(scope), StateEmitter<PremiumPageViewState> {
    /**
     * A getter, so each read returns the language the LocaleManager holds at that moment.
     */
    val localLanguage get() = localeManager.language

    val assets = EventBus<AssetUrls>()

    val isBlackFridayActive = EventBus<Boolean>()

    val videoUrl = EventBus<VideoUrl>()

    /**
     * Starts from a default PremiumPageViewState; each update copies the current state and
     * replaces only the field its source owns.
     */
    private val stateStore = StateStore(PremiumPageViewState())

    init {
        this.scope.launch {
            val assetUrls = cachingGetAssetUrls()
            stateStore.setState { state -> state.copy(assetsUrls = assetUrls) }
            // The key is a fixed prefix plus the current language, so language "de" looks up
            // "christmas_eve_trailer_de". With no entry, the widget list is still fetched, just
            // without a video URL.
            val rawVideoUrl = assetUrls["christmas_eve_trailer_${localeManager.language}"]
            if (rawVideoUrl == null) {
                fetchPremiumWidgetList()
                return@launch
            }
            // The raw entry is cast to ImageUrl.Full before mapping, and the widget list is
            // requested only after the mapped URL is stored.
            val parsedVideoUrl = urlMapper.cmsAssetVideoUrl(rawVideoUrl as ImageUrl.Full)
            stateStore.setState { it.copy(videoUrl = parsedVideoUrl) }
            fetchPremiumWidgetList()
        }

        // Runs independently of the asset coroutine, so products may arrive before or after
        // assets; collect keeps this running for the life of the scope.
        this.scope.launch {
            observeEcomProducts()
                .collect { products ->
                    stateStore.setState { state -> state.copy(products = products) }
                }
        }
    }

    /**
     * Launches its own coroutine. The page name comes from premiumType, so UPSELL requests
     * "getUpsellPage". Only a Success result updates widgetList; any other result leaves the
     * previous list in place.
     */
    private fun fetchPremiumWidgetList() {
        scope.launch {
            val pageName = when (premiumType) {
                PremiumType.PREMIUM_PAGE -> "goPremiumPage"
                PremiumType.UPSELL -> "getUpsellPage"
            }
            val tag = if(offerParam?.contains("black-friday") == true) {
                "BLACK_FRIDAY"
            } else if (offerParam?.contains("pre-season") == true) {
                "PRE_SEASON"
            } else {
                ""
            }
            tag.isEmptyOrBlank()
            val result = fetchWidgetList(pageName)
            if (result is Success) {
                stateStore.setState { it.copy(widgetList = result.value) }
            }
        }
    }

    fun billingPurchaseSuccess(): EventBus<Unit> = billingRepository.purchaseSuccess

    /**
     * Each call launches a new collector, which posts every emitted value to isBlackFridayActive,
     * with null sent as false.
     */
    fun isBlackFridayEnabled() {
        scope.launch {
            isBlackFridayEnabled.invoke().collect {
                isBlackFridayActive.postEvent(it ?: false)
            }
        }
    }

    /**
     * orEmpty turns a null configuration value into an empty one.
     */
    fun getPremiumTabStyle() = getPremiumTabStyle.invoke().orEmpty()

    fun getPremiumProductOrder() = getPremiumProductOrder.invoke().orEmpty()

    fun purchase(
        activity: Activity,
        pnpProductId: PnpProductId,
        buttonName: String?,
        scenarioId: ScenarioId? = null
    ) {
        // A null buttonName is sent as "button_name_undefined"; scenarioId is passed through
        // unchanged and defaults to null.
        billingRepository.buy(
            activity, pnpProductId, buttonName
                ?: "button_name_undefined", scenarioId
        )
    }

    /**
     * Sends only the product ids, tagged with the fixed source "premium_page".
     */
    fun logViewItemList(items: List<EcomProduct>) =
        analyticsFacade.logViewItemList(
            source = "premium_page",
            items = items.map { it.id }
        )

    override fun observeState(): Flow<PremiumPageViewState> {
        return stateStore.observe()
    }

}
