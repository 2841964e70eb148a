/*
 * Sends the app's analytics to Firebase Analytics and to the Facebook app-events logger. Each
 * facade method builds an event object from its arguments and passes it to logEvent. logEvent asks
 * the event for its per-backend Data and posts to every backend whose Data is non-null, so one
 * event can reach both backends, either one, or neither. Parameters travel as Bundles built by the
 * two extension functions at the end of the file, which drop null values first. No state is kept
 * between calls apart from the injected loggers.
 */
package com.valnezo.pnp.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.UserId
import com.valnezo.pnp.analytics.AnalyticsFacade.AuthAction
import com.valnezo.pnp.analytics.AnalyticsFacade.ContentType
import com.valnezo.pnp.analytics.AnalyticsFacade.LoginMethod
import com.valnezo.pnp.analytics.AnalyticsFacade.ShareAudience
import com.valnezo.pnp.analytics.AnalyticsFacade.ShareSurface
import com.valnezo.pnp.analytics.event.DanceClicked
import com.valnezo.pnp.analytics.event.DynamicLinkAppOpen
import com.valnezo.pnp.analytics.event.DynamicLinkFirstAppOpen
import com.valnezo.pnp.analytics.event.EcomProductsViewed
import com.valnezo.pnp.analytics.event.FilterCLicked
import com.valnezo.pnp.analytics.event.InitiateCheckout
import com.valnezo.pnp.analytics.event.LinkClicked
import com.valnezo.pnp.analytics.event.PersoCreated
import com.valnezo.pnp.analytics.event.PersoPlayerShared
import com.valnezo.pnp.analytics.event.PersoShared
import com.valnezo.pnp.analytics.event.PremiumProductSelected
import com.valnezo.pnp.analytics.event.PremiumProductsDisplayed
import com.valnezo.pnp.analytics.event.PurchaseCancelled
import com.valnezo.pnp.analytics.event.PurchaseStarted
import com.valnezo.pnp.analytics.event.ScenarioClicked
import com.valnezo.pnp.analytics.event.ScreenView
import com.valnezo.pnp.analytics.event.StreamWatched
import com.valnezo.pnp.analytics.event.SubscriptionBought
import com.valnezo.pnp.analytics.event.TokenConsumed
import com.valnezo.pnp.analytics.event.UserAuthenticated
import com.valnezo.pnp.analytics.event.ViewItemEvent
import com.valnezo.pnp.analytics.event.ViewListItemEvent
import com.valnezo.pnp.persistence.SelectEcomProduct
import com.valnezo.pnp.persistence.SelectEcomProductSimpleList

class AnalyticsFacadeImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val facebook: AppEventsLogger,
    private val context: Context,
) : AnalyticsFacade {

    /**
     * Firebase is posted before Facebook. The event name comes from the Data captured by let. The
     * parameters come from getBundle or getFacebookBundle, which read the same event property a
     * second time.
     */
    private fun logEvent(event: AnalyticsEvent) {
        event.firebase?.let {
            firebaseAnalytics.logEvent(it.name, event.getBundle())
        }
        event.facebook?.let {
            // A Data with valueToSum 4.99 is logged with 4.99, and a Data without it is logged
            // with 0.0.
            facebook.logEvent(it.name, it.valueToSum ?: 0.0, event.getFacebookBundle())
        }
    }

    override fun setUserId(id: UserId) {
        // The wrapped value of UserId is sent in its string form.
        firebaseAnalytics.setUserId(id.value.toString())
    }

    override fun logLinkClicked(linkName: String) {
        logEvent(LinkClicked(linkName))
    }

    override fun logPurchaseStarted(
        product: SelectEcomProduct,
        buttonName: String,
        scenario: ScenarioId
    ) {
        // Only PurchaseStarted gets the lowercased name. For the button name "Buy Now" it receives
        // "buy now", while EcomProductsViewed below receives "Buy Now" unchanged.
        val lowerButtonName = buttonName.lowercase()
        logEvent(PurchaseStarted(product, lowerButtonName))
        // The three events go out in this order. Each one passes separately through logEvent, so
        // each reaches whichever backends its own Data names.
        logEvent(InitiateCheckout(product))
        // storeType is always null on this path. logEcomProductsViewed passes the caller's type
        // instead.
        logEvent(
            EcomProductsViewed(
                buttonName = buttonName,
                storeType = null,
                scenarioId = scenario,

                )
        )
    }

    override fun logPurchaseCancelled(product: SelectEcomProduct) {
        logEvent(PurchaseCancelled(product))
    }

    override fun logSubscriptionBought(product: SelectEcomProduct, orderId: String, userId: UserId) {
        logEvent(SubscriptionBought(product, orderId, userId))
    }

    override fun logDanceClicked(
        action: AnalyticsEvent.DanceAction,
        pipId: Int
    ) {
        logEvent(DanceClicked(action, pipId))
    }

    override fun logUserAuthenticated(action: AuthAction, method: LoginMethod, userId: UserId) {
        logEvent(UserAuthenticated(action, method, userId))
    }

    override fun logTokenConsumed(scenario: ScenarioId) {
        logEvent(TokenConsumed(scenario))
    }

    override fun logPersoShared(
        scenarioId: ScenarioId?,
        contentType: ContentType,
        method: String?,
        audience: ShareAudience?,
        shareSurface: ShareSurface?,
        shareCompleted: Boolean?,
    ) {
        // Nulls are passed on to PersoShared as given. Any null that ends up among its params is
        // left out of the Bundle by getBundle or getFacebookBundle.
        logEvent(PersoShared(scenarioId, contentType, method, audience, shareSurface, shareCompleted))
    }

    override fun logSharePlayer(scenario: ScenarioId, video: ContentType) {
        logEvent(PersoPlayerShared(scenario, video))
    }

    override fun logPersoCreated(scenarioId: ScenarioId, storeProductType: StoreProductType) {
        logEvent(PersoCreated(scenarioId, storeProductType))
    }

    override fun logPremiumProductsDisplayed(products: List<SelectEcomProductSimpleList>) {
        logEvent(PremiumProductsDisplayed(products))
    }

    override fun logScenarioClicked(
        type: StoreProductType,
        scenario: ScenarioId
    ) {
        logEvent(ScenarioClicked(type, scenario))
    }

    override fun logStreamWatched() {
        logEvent(StreamWatched())
    }

    override fun logFilterClicked(
        type: StoreProductType,
        name: String
    ) {
        logEvent(FilterCLicked(type, name))
    }

    override fun logEcomProductsViewed(
        codes: List<PnpProductId>,
        type: StoreProductType?,
        buttonName: String,
        scenarioId: ScenarioId
    ) {
        logEvent(EcomProductsViewed(buttonName = buttonName, storeType = type, scenarioId = scenarioId))
    }

    override fun logPremiumProductSelected(list: SelectEcomProductSimpleList){
        logEvent(PremiumProductSelected(list))
    }

    override fun logScreenView(name: String, fragment: Any) {
        logEvent(ScreenView(name, fragment))
    }

    override fun logDynamicLinkFirstAppOpen(
        source: String,
        medium: String,
        campain: String
    ) {
        logEvent(DynamicLinkFirstAppOpen(source, medium, campain))
    }

    override fun logDynamicLinkAppOpen(source: String, medium: String, campain: String) {
        logEvent(DynamicLinkAppOpen(source, medium, campain))
    }

    override fun logViewItemList(
        source: String,
        items: List<PnpProductId>
    ) {
        logEvent(ViewListItemEvent(source, items))
    }

    override fun logViewItem(item: PnpProductId) {
        logEvent(ViewItemEvent(item))
    }

}

/**
 * The !! relies on firebase still being non-null on this second read, because logEvent calls this
 * only inside event.firebase?.let.
 */
@Suppress("SameParameterValue")
private fun AnalyticsEvent.getBundle(): Bundle {
    // Entries with null values are removed, and each remaining entry becomes a key-value pair
    // spread into bundleOf. For example, params a=1 and b=null give a Bundle holding only a=1.
    // bundleOf throws IllegalArgumentException for a value type that a Bundle cannot hold.
    return bundleOf(*firebase!!.params.filterValues { it != null }.map { it.key to it.value }
        .toTypedArray())
}

/**
 * This mirrors getBundle for the facebook Data. logEvent reads that Data only inside
 * event.facebook?.let, and the same null filtering and bundleOf rules apply.
 */
@Suppress("SameParameterValue")
private fun AnalyticsEvent.getFacebookBundle(): Bundle {
    return bundleOf(*facebook!!.params.filterValues { it != null }.map { it.key to it.value }
        .toTypedArray())
}
