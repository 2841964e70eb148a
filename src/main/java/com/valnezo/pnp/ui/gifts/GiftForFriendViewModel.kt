/*
 * View model for a gift-for-friend screen that publishes product lists paired with asset URLs, and
 * the login state, on two event buses. It also forwards purchases to the billing repository and
 * sends analytics events. Product and login lookups run as coroutines in the base scope, so
 * results reach callers only through the buses they subscribe to.
 */
package com.valnezo.pnp.ui.gifts

import android.app.Activity
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.ObserveEcomProductsSimpleList
import com.valnezo.pnp.persistence.SelectEcomProductSimpleList
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ugm.sdk.pnp.catalog.v1.ProductDetails

class GiftForFriendViewModel(
    private val observeEcomProductsSimpleList: ObserveEcomProductsSimpleList,
    private val billingRepository: BillingRepository,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val analytics: AnalyticsFacade,
    scope: CoroutineScope? = null
) : BaseViewModel(scope) {

    val premiumProducts = EventBus<Pair<List<SelectEcomProductSimpleList>, AssetUrls>>()
    val isLoggedIn = EventBus<Boolean>()

    /**
     * Each call launches another collector, so calling it twice posts every update twice.
     */
    fun observeEcomProductsAndAssets(type: ProductDetails.DisplayContext) {
        scope.launch {
            // collectLatest cancels an unfinished asset lookup when a newer product list arrives,
            // so a stale list is never posted.
            observeEcomProductsSimpleList(type).collectLatest {
                // Pair each product list with the current asset URLs
                val assetUrlsCache = cachingGetAssetUrls()
                premiumProducts.postEvent(it to assetUrlsCache)
            }
        }
    }

    fun getUserLoginState() {
        scope.launch {
            isLoggedIn.postEvent(isUserLoggedIn())
        }
    }

    fun purchase(
        activity: Activity,
        pnpProductId: PnpProductId,
        buttonName: String,
        id: ScenarioId? = null,
    ) {
        billingRepository.buy(activity, pnpProductId, buttonName, id)
    }

    fun logPremiumProductsDisplayed(products: List<SelectEcomProductSimpleList>) {
        analytics.logPremiumProductsDisplayed(products)
    }

    fun logViewListItem(items: List<SelectEcomProductSimpleList>) {
        // Only product ids are logged, under a fixed list name.
        analytics.logViewItemList("gift_for_friends", items.map { it.id })
    }
}
