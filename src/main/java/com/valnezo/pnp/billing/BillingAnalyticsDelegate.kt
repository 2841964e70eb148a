/*
 * Logs purchase analytics around a billing flow and remembers the product whose flow was launched,
 * so later callbacks can refer to it. The cancellation and completion callbacks act only when a
 * product has been recorded. Their extra work, such as the user id lookup, login observation and
 * OneSignal triggers and tags, runs inside nonCancellableTask.runNotObserving.
 */
package com.valnezo.pnp.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.onesignal.OneSignal
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.profile.AwaitUserId
import com.valnezo.pnp.persistence.SelectEcomProduct
import com.valnezo.pnp.ui.helpers.setOneSignalTags
import com.valnezo.pnp.ui.main.MainActivity

class BillingAnalyticsDelegate(
    private val analyticsFacade: AnalyticsFacade,
    private val awaitUserId: AwaitUserId,
    private val nonCancellableTask: NonCancellableTask,
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
) {

    /**
     * Set only by onLaunchBillingFlow and never cleared here, so later callbacks reuse the last
     * launched product.
     */
    private var currentPurchase: SelectEcomProduct? = null

    fun onLaunchBillingFlow(product: SelectEcomProduct, buttonName: String?, scenarioId: ScenarioId) {
        currentPurchase = product
        analyticsFacade.logPurchaseStarted(product, buttonName ?: "button_name_undefined", scenarioId)
    }

    fun onPurchasesUpdated(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

            currentPurchase?.let { product ->
                analyticsFacade.logPurchaseCancelled(product)

                nonCancellableTask.runNotObserving {
                    // Collects every login-state emission, so each emission of true adds the
                    // cart_closed trigger and tags again.
                    observeIsUserLoggedIn().collect { isUserLoggedIn ->
                        if (isUserLoggedIn){
                            OneSignal.InAppMessages.addTrigger("event", "cart_closed")
                            setOneSignalTags("cart_closed", product.id.value)
                        }
                    }
                }

            }
        }
    }

    fun onBillingFlowFinished(orderId: String, isSubscription: Boolean) {
        currentPurchase?.let { product ->
            nonCancellableTask.runNotObserving {
                val userId = awaitUserId()
                MainActivity.onPurchaseFinishedAnalytics.clear()
                // Only subscriptions are logged to analytics here; one-time purchases still get
                // the purchase_product trigger.
                if (isSubscription) {
                    analyticsFacade.logSubscriptionBought(product, orderId, userId)
                }

                OneSignal.InAppMessages.addTrigger("event", "purchase_product")
            }
        }
    }
}
