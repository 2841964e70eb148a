/*
 * Declares one call per tracked user action, taking the app's own types such as products,
 * scenarios, store types and user ids. Callers hold an AnalyticsFacade and call the method for the
 * action. AnalyticsFacadeImpl turns each call into an AnalyticsEvent and sends it, and NoOp
 * accepts every call and does nothing. The nested enums and LoginMethod are the fixed values these
 * calls take, and the event classes receive them unchanged from the implementation.
 */
package com.valnezo.pnp.analytics

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.UserId
import com.valnezo.pnp.persistence.SelectEcomProduct
import com.valnezo.pnp.persistence.SelectEcomProductSimpleList

interface AnalyticsFacade {
    /**
     * In AnalyticsFacadeImpl this only sets the Firebase user id. It logs no event, and the
     * Facebook logger gets no id from it.
     */
    fun setUserId(id: UserId)

    fun logLinkClicked(linkName: String)

    /**
     * In AnalyticsFacadeImpl one call logs three events, one of which is the event that
     * logEcomProductsViewed logs. Calling both methods for one tap therefore records that event
     * twice.
     */
    fun logPurchaseStarted(product: SelectEcomProduct, buttonName: String, scenario: ScenarioId)

    fun logPurchaseCancelled(product: SelectEcomProduct)

    fun logSubscriptionBought(product: SelectEcomProduct, orderId: String, userId: UserId)

    fun logDanceClicked(action: AnalyticsEvent.DanceAction, pipId: Int)

    fun logUserAuthenticated(action: AuthAction, method: LoginMethod, userId: UserId)

    /**
     * Email carries no data. Social carries the provider as a free string, and its data-class
     * equality compares that string, so two spellings of one provider are different values.
     */
    sealed class LoginMethod {
        object Email : LoginMethod()

        data class Social(val provider: String) : LoginMethod()
    }

    /**
     * Audience, surface and completion are known only for shares that report their completion;
     * the ones left null are not sent.
     */
    fun logPersoShared(
        scenarioId: ScenarioId?,
        contentType: ContentType,
        method: String?,
        audience: ShareAudience? = null,
        shareSurface: ShareSurface? = null,
        shareCompleted: Boolean? = null,
    )

    fun logSharePlayer(scenario: ScenarioId, video: ContentType)

    fun logScenarioClicked(type: StoreProductType, scenario: ScenarioId)

    fun logStreamWatched();

    fun logFilterClicked(type: StoreProductType, name: String)

    fun logEcomProductsViewed(
        codes: List<PnpProductId>,
        type: StoreProductType?,
        buttonName: String,
        scenarioId: ScenarioId
    )

    fun logPersoCreated(scenarioId: ScenarioId, storeProductType: StoreProductType)

    fun logPremiumProductsDisplayed(products: List<SelectEcomProductSimpleList>)

    fun logPremiumProductSelected(list: SelectEcomProductSimpleList)

    fun logTokenConsumed(scenario: ScenarioId)

    /**
     * fragment is typed Any, so the compiler accepts any object here.
     */
    fun logScreenView(name: String, fragment: Any)

    /**
     * This and logDynamicLinkAppOpen take the same three strings. They differ only in which event
     * the implementation logs: DynamicLinkFirstAppOpen or DynamicLinkAppOpen.
     */
    fun logDynamicLinkFirstAppOpen(source: String, medium: String, campain: String)
    fun logDynamicLinkAppOpen(source: String, medium: String, campain: String)
    fun logViewItemList(source: String, items: List<PnpProductId>)
    fun logViewItem(item: PnpProductId)


    /**
     * Accepts every call and discards it, for use wherever an AnalyticsFacade is required but
     * nothing should be sent. As an object it holds no state, so one shared instance serves all
     * callers.
     */
    object NoOp : AnalyticsFacade {
        override fun setUserId(id: UserId) {}

        override fun logLinkClicked(linkName: String) {}

        override fun logPurchaseStarted(
            product: SelectEcomProduct,
            buttonName: String,
            scenario: ScenarioId
        ){}

        override fun logPurchaseCancelled(product: SelectEcomProduct){}

        override fun logSubscriptionBought(product: SelectEcomProduct, orderId: String, userId: UserId){}

        override fun logDanceClicked(
            action: AnalyticsEvent.DanceAction,
            pipId: Int
        ){}

        override fun logUserAuthenticated(action: AuthAction, method: LoginMethod, userId: UserId){}

        // The override does not restate the default nulls, because Kotlin forbids defaults on
        // overriding parameters and takes them from the interface. A call through NoOp may still
        // omit the last three arguments.
        override fun logPersoShared(
            scenarioId: ScenarioId?,
            contentType: ContentType,
            method: String?,
            audience: ShareAudience?,
            shareSurface: ShareSurface?,
            shareCompleted: Boolean?,
        ) {}

        override fun logSharePlayer(scenario: ScenarioId, video: ContentType){}

        override fun logScenarioClicked(type: StoreProductType, scenario: ScenarioId) {}

        override fun logStreamWatched() {}

        override fun logFilterClicked(type: StoreProductType, name: String) {}

        override fun logEcomProductsViewed(
            codes: List<PnpProductId>,
            type: StoreProductType?,
            buttonName: String,
            scenarioId: ScenarioId
        ) {}

        override fun logPersoCreated(scenarioId: ScenarioId, storeProductType: StoreProductType) {}

        override fun logPremiumProductsDisplayed(products: List<SelectEcomProductSimpleList>){}

        override fun logPremiumProductSelected( list: SelectEcomProductSimpleList){}

        override fun logTokenConsumed(scenario: ScenarioId){}

        override fun logScreenView(name: String, fragment: Any) {}

        override fun logDynamicLinkFirstAppOpen(source: String, medium: String, campain: String) {}
        override fun logDynamicLinkAppOpen(source: String, medium: String, campain: String) {}
        override fun logViewItemList(
            source: String,
            items: List<PnpProductId>
        ) {}

        override fun logViewItem(item: PnpProductId) {}

    }

    /**
     * LOG_IN and SIGN_UP are passed through to UserAuthenticated together with the LoginMethod.
     */
    enum class AuthAction {
        LOG_IN, SIGN_UP
    }

    /**
     * value holds the lowercase string for each constant apart from its enum name, so renaming a
     * constant leaves that string unchanged.
     */
    enum class ContentType(val value: String) {
        VIDEO("video"), LINK("link")
    }

    /** Where a share was started. */
    enum class ShareSurface { PLAYER, END_OVERLAY, REFERRAL }

    /** Whom a share was meant for. */
    enum class ShareAudience { CHILD, ADULT, GRAND_PARENT, MYSELF, SANTA_EMAIL }

    /**
     * value pairs each constant with a lowercase string, in the same way as ContentType.
     */
    enum class ScenarioAction(val value: String) {
        PREVIEW("preview"), FORM("form")
    }

}
