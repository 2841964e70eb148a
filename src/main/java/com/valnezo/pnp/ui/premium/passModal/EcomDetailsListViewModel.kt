/*
 * Backs the pass modal. It refreshes the product catalogue once when created, exposes the observed
 * product flow, and publishes asset URLs as an event. Purchases and analytics are forwarded to
 * their repositories. Assets reach the assets bus only after getAssetUrls is called; purchase
 * failures go to billingError, while success comes from the billing repository's purchaseSuccess
 * bus.
 */
package com.valnezo.pnp.ui.premium.passModal

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.RefreshEcomProducts
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class EcomDetailsListViewModel(
    private val observeEcomProducts: ObserveEcomProducts,
    private val refreshEcomProducts: RefreshEcomProducts,
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val billingRepository: BillingRepository,
    private val analytics: AnalyticsFacade
) : ViewModel() {
    val assets = EventBus<AssetUrls>()
    val billingError = EventBus<Unit>()
    init {
        // Runs once per ViewModel instance in viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            refreshEcomProducts()
        }
    }

    fun getAssetUrls() {
        viewModelScope.launch {
            // Each call posts a new event, and the fragment starts a product collector for each
            // one.
            assets.postEvent(cachingGetAssetUrls())
        }
    }

    fun observeProducts(): Flow<List<EcomProduct>> {
        return observeEcomProducts()
    }

    fun billingPurchaseSuccess(): EventBus<Unit> = billingRepository.purchaseSuccess

    fun purchase(
        activity: Activity,
        pnpProductId: PnpProductId,
        buttonName: String?,
        scenarioId: ScenarioId? = null
    ) {
        // A missing button name is recorded as button_name_undefined. Success posts nothing here;
        // the fragment learns of completion through billingPurchaseSuccess.
        when (
            val buyResult = billingRepository.buy(
                activity,
                pnpProductId,
                buttonName ?: "button_name_undefined",
                scenarioId
            )
        ) {
            is Failure -> {
                billingError.postEvent()
            }
            is Success -> {
            }
        }
    }

    fun logScreenView(name: String, fragment: Any) {
        analytics.logScreenView(name, fragment)
    }

    fun logViewItemList(items: List<EcomProduct>) {
        // The list is logged under the name modal and carries product ids only.
        analytics.logViewItemList("modal", items.map { it.id })
    }

    fun logViewItem(item: EcomProduct) {
        analytics.logViewItem(item.id)
    }

    var showList = false
}
