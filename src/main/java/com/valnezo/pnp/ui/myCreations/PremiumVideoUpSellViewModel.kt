/*
 * Runs an up-sell screen. It loads the last recipient and the asset URLs in the background, starts
 * purchases through the billing repository and forwards view-item analytics. The view learns of
 * results only through the three EventBus fields. Each call to getLastRecipientNameAndPicture
 * posts to exactly one of assets or infoToSetFrame, never both.
 */
package com.valnezo.pnp.ui.myCreations

import android.app.Activity
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.recipient.GetLastRecipientNameAndPicture
import com.valnezo.pnp.data.recipient.LastRecipientData
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PremiumVideoUpSellViewModel(
    private val billingRepository: BillingRepository,
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val getLastRecipientNameAndPicture: GetLastRecipientNameAndPicture,
    private val analyticsFacade: AnalyticsFacade,
    scope: CoroutineScope? = null
) : BaseViewModel(scope) {

    val assets = EventBus<AssetUrls>()
    val infoToSetFrame = EventBus<Pair<LastRecipientData, AssetUrls>>()
    val billingError = EventBus<Unit>()

    fun getLastRecipientNameAndPicture() {
        scope.launch {
            val lastRecipientData = getLastRecipientNameAndPicture.invoke()
            val assetUrls = cachingGetAssetUrls()

            // If no recipient is found, or the recipient has no picture, the safe call yields null
            // and the else branch runs, so the view receives only the asset URLs.
            if (lastRecipientData?.picture != null) {
                infoToSetFrame.postEvent(lastRecipientData to assetUrls)
            } else {
                assets.postEvent(assetUrls)
            }

        }
    }

    fun purchase(activity: Activity, pnpProductId: PnpProductId, buttonName: String?, scenarioId: ScenarioId? = null) {
        // A null button name becomes a fixed placeholder label. A Success result is deliberately
        // ignored, and only a Failure is reported.
        val buy = billingRepository.buy(activity, pnpProductId, buttonName ?: "button_name_undefined", scenarioId)
        when (buy) {
            is Success -> {}
            is Failure -> {
                // The event carries no payload, so subscribers learn only that buy returned
                // Failure, not why.
                billingError.postEvent()
            }
        }
    }

    fun logViewItem(item: PnpProductId) {
        analyticsFacade.logViewItem(item)
    }
}
