/*
 * Declares the billing operations the app uses: loading payments and product data, checking a
 * Black Friday offer, starting a purchase and handling its result. It also exposes event buses for
 * offer visibility, cart opening and, through PurchaseSuccessEmitter, purchase outcomes. NoOp is
 * an implementation that ignores every call and whose buy always returns Failure(Unit).
 */
package com.valnezo.pnp.billing

import android.app.Activity
import android.content.Intent
import com.natpryce.Failure
import com.natpryce.Result
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.ecommerce.PurchaseSuccessEmitter
import com.valnezo.pnp.persistence.SelectEcomProduct
import com.valnezo.pnp.state.EventBus

const val HMS_INAPP_PURCHASE_CODE = 6666

interface BillingRepository: PurchaseSuccessEmitter {

    val blackFridayVisibility: EventBus<Boolean>
    val onCartOpened: EventBus<Unit>

    fun retrievePayments()

    fun getProductData()

    fun getIsBlackFridayOfferAvailable()

    /**
     * The Result carries Unit on both sides, so callers learn only success or failure, not a
     * reason. The optional scenario, extra and product parameters default to null.
     */
    fun buy(
        activity: Activity,
        pnpProductId: PnpProductId,
        buttonName: String,
        scenarioId: ScenarioId? = null,
        extra: String? = null,
        product: SelectEcomProduct? = null,
    ): Result<Unit, Unit>

    fun onPurchaseResult(data: Intent)
    fun registerPurchaseListener()
    fun getPurchaseUpdates()

    /**
     * Each bus is a fresh instance that nothing here posts to, so subscribers never receive events
     * from this object.
     */
    object NoOp : BillingRepository {
        override val blackFridayVisibility = EventBus<Boolean>()
        override val onCartOpened = EventBus<Unit>()
        override val purchaseCanceled: EventBus<Unit> = EventBus()
        override val purchaseSuccess: EventBus<Unit> = EventBus()
        override val magicPurchaseSuccess: EventBus<Boolean> = EventBus()
        override val placeOrderProgress: EventBus<Boolean> = EventBus()
        override fun retrievePayments() {
        }

        override fun getProductData() {
        }

        override fun getIsBlackFridayOfferAvailable() {
        }

        override fun buy(
            activity: Activity,
            pnpProductId: PnpProductId,
            buttonName: String,
            scenarioId: ScenarioId?,
            extra: String?,
            product: SelectEcomProduct?,
        ) = Failure(Unit)

        override fun onPurchaseResult(data: Intent) {
        }

        override fun registerPurchaseListener() {
        }

        override fun getPurchaseUpdates() {
        }
    }

}
