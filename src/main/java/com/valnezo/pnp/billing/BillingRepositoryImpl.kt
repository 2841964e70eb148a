/*
 * Connects Google Play Billing to the local database and the app's ecommerce calls. Construction
 * opens the billing connection. On success, owned purchases are stored as Google payments, and a
 * connected flag lets a collector fetch store prices for catalog products not yet valid and write
 * them back. A second collector passes payment lists on only while the user is logged in; for each
 * stored payment it places an order, then acknowledges or consumes it, deletes its row and posts
 * success events. buy creates a cart when logged in, keeps its id in lastCartId for the next
 * placed order, and opens the Play purchase screen, whose results return through handlePurchases.
 */
package com.valnezo.pnp.billing

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.CartId
import com.valnezo.pnp.Database
import com.valnezo.pnp.ExternalOrderId
import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.CreateCart
import com.valnezo.pnp.data.ecommerce.EcomPaymentDto
import com.valnezo.pnp.data.ecommerce.GooglePaymentDto
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.ecommerce.ListEcomProducts
import com.valnezo.pnp.data.ecommerce.ObserveEcomPayments
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.PlaceOrder
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.persistence.GooglePayment
import com.valnezo.pnp.persistence.SelectEcomProduct
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.first
import timber.log.Timber
import ugm.sdk.pnp.catalog.v1.PurchaseCode

/**
 * Serves both BillingRepository and PlayBillingOperations from one BillingClient and one set of
 * event buses, so both callers see the same connection state and purchase events.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class BillingRepositoryImpl(
    private val analyticsDelegate: BillingAnalyticsDelegate,
    app: Application,
    private val database: Database,
    private val createCart: CreateCart,
    private val placeOrder: PlaceOrder,
    private val observeEcomPayments: ObserveEcomPayments,
    private val observeEcomProducts: ObserveEcomProducts,
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    private val invalidateEcomData: InvalidateEcomData,
    private val listEcomProducts: ListEcomProducts,
) : BillingRepository, PlayBillingOperations {

    /**
     * Atomic because buy writes it on the main thread while submitPayments reads it on an IO
     * thread. Only the cart id from the latest successful createCart is kept.
     */
    private val lastCartId = AtomicInteger(0) // 0 if no cart or already sent

    /**
     * Set true by a successful billing setup and false on disconnect. The product collector in
     * init passes product lists on only while it is true.
     */
    private val observeIsConnected = MutableStateFlow(false)
    /**
     * Posted by getIsBlackFridayOfferAvailable: whether the looked-up subscription carries that
     * offer, or false when that product cannot be found.
     */
    override val blackFridayVisibility = EventBus<Boolean>()
    /**
     * Posted by launchBillingFlow once product details have arrived and the launch, or the
     * owned-subscription query before it, has been started.
     */
    override val onCartOpened = EventBus<Unit>()
    override val purchaseCanceled = EventBus<Unit>()
    /**
     * Posted by submitPayments after at least one order was placed: true when any placed external
     * code matches its list of codes, false otherwise.
     */
    override val magicPurchaseSuccess = EventBus<Boolean>()
    /**
     * Posted once per submitPayments pass in which at least one order was placed, after the stored
     * rows are deleted.
     */
    override val purchaseSuccess = EventBus<Unit>()
    override val placeOrderProgress = EventBus<Boolean>()


    /**
     * Declared before the init block below, whose collectors run on other threads at once and use
     * the client as soon as a stored payment's order is placed.
     */
    private val billingClient = BillingClient.newBuilder(app.applicationContext)
        .setListener { billingResult: BillingResult?, purchases: List<Purchase>? ->
            handlePurchases(
                result = billingResult!!, list = purchases
            )
        }
        .enablePendingPurchases()
        .build()

    /**
     * Initializers run in declaration order, so these collectors start after billingClient and the
     * flows above exist but before connect is called in the next init block.
     */
    init {
        Timber.d { "init" }
        GlobalScope.launch(Dispatchers.IO) {
            // combineTransform reruns on each change of either flow and emits the payment list
            // only when the latest login state is true. collectLatest cancels a submitPayments
            // still running when a newer list arrives.
            observeIsUserLoggedIn().combineTransform(
                observeEcomPayments()
            ) { isLoggedIn, payments ->
                if (isLoggedIn) emit(payments)
            }.collectLatest {
                submitPayments(it)
            }
        }
        GlobalScope.launch(Dispatchers.IO) {
            // The connected flag flipping to true re-emits the current product list, so details
            // are requested right after setup succeeds, and again after each reconnect.
            observeIsConnected.combineTransform(
                observeEcomProducts()
            ) { isConnected, products ->
                if (isConnected) emit(products)
            }.collectLatest {
                requestProductProductDetails(it)
            }
        }
    }

    /**
     * Kept after the collector block so both collectors are already listening when
     * onBillingSetupFinished emits the connected flag.
     */
    init {
        connect()
    }

    /**
     * The isReady check makes a call on an already ready client do nothing. The listener object
     * below is reused by the reconnect in onBillingServiceDisconnected.
     */
    @Synchronized
    private fun connect() {
        Timber.d { "connect" }
        if (!billingClient.isReady) {
            Timber.d { "BillingClient: Start connection..." }
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val responseCode = billingResult.responseCode
                    val debugMessage = billingResult.debugMessage
                    Timber.d { "onBillingSetupFinished: $responseCode $debugMessage" }
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // tryEmit on a MutableStateFlow always succeeds; this is what unblocks the
                        // product-details collector.
                        observeIsConnected.tryEmit(true)

                        // handle in app payments
                        database.googlePaymentQueries.deleteAllGooglePayments()
                        // The payment table was cleared just before, so it ends up holding only
                        // purchases Play still reports. In-app results are handled with forceSub
                        // false.
                        billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                        ) { billingResult1: BillingResult, purchases: List<Purchase?>? ->
                            handlePurchases(billingResult1, purchases, false)
                        }

                        // if subscriptions are supported, handle subscription payments
                        val isSubscriptionSupported = billingClient.isFeatureSupported(
                            BillingClient.FeatureType.SUBSCRIPTIONS
                        )
                        // Subscription purchases are queried only when Play reports the feature as
                        // supported; they are handled with forceSub true.
                        if (isSubscriptionSupported.responseCode == BillingClient.BillingResponseCode.OK) {
                            billingClient.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()
                            ) { billingResult1: BillingResult, purchases: List<Purchase?>? ->
                                handlePurchases(billingResult1, purchases, true)
                            }
                        }
                    } else {
                        Timber.d { "onBillingSetupFinished failed with $responseCode $debugMessage" }
                    }
                }

                // Marks the client disconnected, which stops product lists reaching the details
                // request, then retries with this same listener. An IllegalStateException from the
                // retry is only logged, leaving the flag false.
                override fun onBillingServiceDisconnected() {
                    try {
                        observeIsConnected.tryEmit(false)
                        billingClient.startConnection(this)
                    } catch (e: IllegalStateException) {
                        Timber.w { "onBillingServiceDisconnected failed with ${e.message}" }
                    }
                }

            })
        }
    }

    /**
     * Shared handler for the client's purchase listener (forceSub null) and the owned-purchase
     * queries (false for in-app, true for subscriptions). On OK it stores, in one transaction,
     * each purchase that is PURCHASED and not yet acknowledged as a GooglePayment keyed by order
     * id. Pending, acknowledged and order-id-less purchases are skipped, and any other response
     * code is only logged.
     */
    private fun handlePurchases(
        result: BillingResult,
        list: List<Purchase?>?,
        forceSub: Boolean? = null,
    ) {
        // Analytics receive every result, including cancel and error codes, before the response
        // code is checked.
        analyticsDelegate.onPurchasesUpdated(result)
        Timber.d { "onPurchasesUpdated: ${result.responseCode} ${result.debugMessage}" }
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage
        Timber.d { "handlePurchases: $responseCode $debugMessage" }
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            database.transaction {
                list?.filter {
                    it!!.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
                }
                    ?.forEach { purchase ->
                        val isSub = forceSub ?: (purchase!!.purchaseState == Purchase.PurchaseState.PURCHASED &&
                                purchase.isAutoRenewing)
                        // The isSub value above feeds only analytics. forceSub wins when given;
                        // from the listener it falls back to isAutoRenewing, so an auto-renewing
                        // purchase reports true.
                        purchase?.orderId?.let { orderId ->
                            analyticsDelegate.onBillingFlowFinished(orderId, isSub)

                            Timber.d { "handlePurchases product: ${purchase.originalJson}" }

                            // The stored isSubscription comes from isAutoRenewing rather than
                            // isSub, so a subscription with auto-renew off is stored as false even
                            // when queried with forceSub true. externalCode is the purchase's
                            // first product id.
                            database.googlePaymentQueries.insertGooglePayment(
                                GooglePayment(
                                    id = ExternalOrderId(orderId),
                                    isSubscription = purchase.isAutoRenewing,
                                    externalCode = ExternalSkuId(purchase.products.first()),
                                    packageName = purchase.packageName,
                                    token = purchase.purchaseToken
                                )
                            )

                            val product = database.ecomProductQueries.selectEcomProductList().executeAsList().find {
                                it.externalCode.value == purchase.products.first()
                            }
                        }
                    }
            }
        } else {
            Timber.d { "handlePurchases failed with $responseCode $debugMessage" }
        }
    }

    /**
     * Callback for both detail queries in requestProductProductDetails. On OK each returned
     * product is written back inside one transaction; null entries are skipped, and any other code
     * is only logged.
     */
    private fun onProductDetailsResponse(
        result: BillingResult,
        list: List<ProductDetails?>
    ) {
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage
        Timber.d { "onProductDetailsResponse: $responseCode $debugMessage" }
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            database.transaction {
                list.forEach {
                    it?.updateEcomProduct()
                }
            }
        } else {
            Timber.d { "onProductDetailsResponse failed with $responseCode $debugMessage" }
        }
    }

    /**
     * Asks Play only for products with a non-empty external code that are not yet valid; a null
     * purchase code type counts as in-app. Example: [A valid, B in-app invalid, C subscription
     * invalid] gives one INAPP query for B and, if supported, one SUBS query for C.
     * updateEcomProduct sets isValid, so products it updates drop out of this filter on later
     * passes.
     */
    private fun requestProductProductDetails(list: List<EcomProduct>) {
        val collectInApp = list.filter {
            it.externalCode.value.isNotEmpty() && !it.isValid && it.data_.purchase_code?.type != PurchaseCode.Type.SUBSCRIPTION
        }.map {
            it.externalCode.value
        }
        if (collectInApp.isNotEmpty()) {
            val params = getQueryProductDetailsParams(collectInApp, BillingClient.ProductType.INAPP)
            billingClient.queryProductDetailsAsync(params, ::onProductDetailsResponse)
            Timber.d { "requesting inapps $collectInApp" }
        }

        // When subscriptions are unsupported the SUBS query is skipped entirely and those products
        // stay invalid.
        val subscriptionSupport = billingClient.isFeatureSupported(
            BillingClient.FeatureType.SUBSCRIPTIONS
        )
        if (subscriptionSupport.responseCode == BillingClient.BillingResponseCode.OK) {
            val collectSubs = list.filter {
                it.externalCode.value.isNotEmpty() && !it.isValid && it.data_.purchase_code?.type == PurchaseCode.Type.SUBSCRIPTION
            }.map {
                it.externalCode.value
            }

            if (collectSubs.isNotEmpty()) {
                val params = getQueryProductDetailsParams(collectSubs, BillingClient.ProductType.SUBS)
                billingClient.queryProductDetailsAsync(params, ::onProductDetailsResponse)
                Timber.d { "requesting subs $collectSubs" }
            }
        }
    }

    /**
     * Writes one ProductDetails into the ecom row whose externalCode equals its productId. Nothing
     * is written, and a warning logged, when no such row exists or an in-app product has no
     * one-time offer. Prices are stored in cents by dividing micros by 10,000: 4,990,000 micros
     * becomes 499.
     */
    private fun ProductDetails.updateEcomProduct() {
        val code = ExternalSkuId(productId)
        val type = productType
        // Every type other than INAPP, SUBS included, takes the subscription branch.
        val isSub = productType != BillingClient.ProductType.INAPP
        // Stays null unless one of the branches below writes the row, and that null triggers the
        // warning at the end.
        var result: Unit? = null
        database.ecomProductQueries.selectByExternalCode(code)
            .executeAsOneOrNull()?.let { query ->
                if (!isSub) {
                    // In-app rows have their trial and discount columns overwritten with null.
                    oneTimePurchaseOfferDetails?.let { previous ->
                        database.ecomProductQueries.updateEcomProduct(
                            priceCents = (previous.priceAmountMicros / 10_000).toInt(),
                            currencyCode = previous.priceCurrencyCode,
                            priceLocalized = previous.formattedPrice,
                            freeTrialPeriod = null,
                            priceBeforeDiscount = null,
                            discountPercentage = null,
                            isValid = true,
                            productType = type,
                            externalCode = code,
                        )
                        result = Unit
                    }
                } else {
                    // Uses the phases of the first subscription offer whose id is not one of the
                    // two listed. If none remain, every value below is null and the row is still
                    // marked valid with priceCents 0.
                    val pricingPhaseList = subscriptionOfferDetails?.filter {
                        it.offerId !in listOf("retentionsub10", "retentionsub30")
                    }?.firstOrNull()?.pricingPhases?.pricingPhaseList

                    // The last phase is read as the regular recurring price.
                    val lastPricingPhase = pricingPhaseList?.lastOrNull()
                    // a paid phase before the last one means the product is discounted
                    val nonFreeLastPricingPhase = pricingPhaseList?.firstOrNull {
                        // !== compares identity, so only the last phase object itself is excluded;
                        // the first paid phase before it wins.
                        it.priceAmountMicros > 0 && it !== lastPricingPhase
                    }
                    // The first free phase supplies freeTrialPeriod as its billingPeriod string.
                    val freePricingPhase = pricingPhaseList?.firstOrNull {
                        it.priceAmountMicros == 0L
                    }
                    // Example: phases [free P1W, 1,990,000, 9,990,000] give discount true,
                    // priceCents 199 and price from the middle phase. [free P1W, 9,990,000] give
                    // discount false and 999 cents from the last phase.
                    val (discount, price, microsPrice) = nonFreeLastPricingPhase?.let {
                        Triple(
                            true,
                            it.formattedPrice,
                            it.priceAmountMicros
                        )
                    } ?: Triple(
                        false,
                        lastPricingPhase?.formattedPrice,
                        lastPricingPhase?.priceAmountMicros
                    )
                    // With a discount, the last phase's formatted price becomes
                    // priceBeforeDiscount and the percentage is cleared. Without one, the row
                    // keeps its current values for both.
                    val (priceBeforeDiscount, percentageDiscount) =
                        if (discount) Pair(
                            lastPricingPhase?.formattedPrice,
                            null
                        )
                        else Pair(
                            query.priceBeforeDiscount,
                            query.discountPercentage
                        )
                    // Currency is taken from the first phase, even when that phase is free.
                    database.ecomProductQueries.updateEcomProduct(
                        priceCents = (microsPrice ?: 0L).div(10_000).toInt(),
                        currencyCode = pricingPhaseList?.firstOrNull()?.priceCurrencyCode,
                        priceLocalized = price,
                        freeTrialPeriod = freePricingPhase?.billingPeriod,
                        priceBeforeDiscount = priceBeforeDiscount,
                        discountPercentage = percentageDiscount,
                        isValid = true,
                        productType = type,
                        externalCode = code,
                    )
                    result = Unit
                }
            }
        if (result == null) {
            Timber.w { "$code missing." }
        }
    }

    /**
     * Handles each payment in order. Only when placeOrder succeeds is the payment finished with
     * Play: acknowledged if it is a subscription, consumed otherwise. Payments whose order fails
     * keep their stored row.
     */
    private suspend fun submitPayments(it: List<EcomPaymentDto>) {
        val orderIds = mutableListOf<ExternalOrderId>()
        val externalCodes = mutableListOf<String>()
        it.forEach { payment ->
            if (payment !is GooglePaymentDto) return

            // the pending cart id is sent with the order only once
            val cartId = lastCartId.getAndSet(0).let { CartId(it) }

            // getAndSet has already run, so the cart id is used up even if this order fails, and
            // later payments in the same pass get CartId(0).
            val result = placeOrder(payment, cartId)
            if (result is Success) {
                if (payment.isSubscription) {
                    acknowledge(payment.token)
                } else {
                    consume(payment.token)
                }
                orderIds.add(payment.orderId)
                externalCodes.add(payment.externalCode.value)
            }
        }
        // Rows of placed orders are deleted and ecom data invalidated in one transaction before
        // any event is posted. When no order succeeded, nothing is deleted or posted.
        if (orderIds.isNotEmpty()) {
            database.transaction {
                orderIds.forEach { orderId ->
                    database.googlePaymentQueries.deleteGooglePayment(orderId)
                }
                invalidateEcomData()
            }
            // Matching is a substring test against each code in lower case: an external code
            // "x_sub11_y" matches while "x_SUB11_y" does not.
            val listOfMags = listOf("SUB03", "SUB11", "SUB12", "PAS07", "PAS08", "PAS06")
            externalCodes.any { cart ->
                listOfMags.any { cart.contains(it.lowercase()) }
            }.let {
                if (it) {
                    magicPurchaseSuccess.postEvent(true)
                } else {
                    magicPurchaseSuccess.postEvent(false)
                }
            }
            purchaseSuccess.postEvent(Unit)
        }
    }

    /**
     * Suspends on the billing-ktx extension and returns true only for an OK response;
     * submitPayments uses it for subscription payments.
     */
    override suspend fun acknowledge(purchaseToken: String): Boolean =
        billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build(),
        ).also {
            Timber.d { "onAcknowledgePurchaseResponse: ${it.responseCode} ${it.debugMessage}" }
        }.responseCode == BillingClient.BillingResponseCode.OK

    /**
     * Same as acknowledge but consumes the purchase, which lets a one-time product be bought
     * again; true only for OK.
     */
    override suspend fun consume(purchaseToken: String): Boolean =
        billingClient.consumePurchase(
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build(),
        ).billingResult.also {
            Timber.d { "onConsumeResponse: ${it.responseCode} ${it.debugMessage}" }
        }.responseCode == BillingClient.BillingResponseCode.OK

    override fun getProductData() {
    }

    /**
     * Repeats the owned-purchase refresh done after setup: clears the stored Google payments, then
     * requeries in-app purchases and, where supported, subscriptions.
     */
    override fun retrievePayments() {
        database.googlePaymentQueries.deleteAllGooglePayments()
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { billingResult1: BillingResult, purchases: List<Purchase?>? ->
            handlePurchases(billingResult1, purchases, false)
        }

        billingClient.isFeatureSupported(
            BillingClient.FeatureType.SUBSCRIPTIONS
        ).takeIf { it.responseCode == BillingClient.BillingResponseCode.OK }?.let {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { billingResult1: BillingResult, purchases: List<Purchase?>? ->
                handlePurchases(billingResult1, purchases, true)
            }
        }
    }

    override fun getPurchaseUpdates() {
    }

    /**
     * An explicitly passed product takes precedence over the row stored for pnpProductId. Failure
     * is returned only when neither exists; Success only means the purchase was started.
     */
    override fun buy(
        activity: Activity,
        pnpProductId: PnpProductId,
        buttonName: String,
        id: ScenarioId?,
        forceOffer: String?,
        product: SelectEcomProduct?
    ): Result<Unit, Unit> {
        val storedProduct = database.ecomProductQueries.selectEcomProduct(pnpProductId).executeAsOneOrNull()
        val selectEcomProduct = if (product != null) {
            product
        } else {
            storedProduct ?: return Failure(Unit)
        }
        return buy(
            activity = activity,
            product = selectEcomProduct,
            buttonName = buttonName,
            id = id,
            forceOffer = forceOffer,
        )
    }

    /**
     * Returns Success at once while the work runs in a new main-thread scope. lastCartId is reset
     * first so a cart from an earlier buy is not attached to this purchase. Logged-out users go
     * straight to the purchase screen. Logged-in users get a cart first, and the flow launches
     * whether or not that succeeds, with the cart id kept only on success.
     */
    private fun buy(
        activity: Activity,
        product: SelectEcomProduct,
        buttonName: String,
        id: ScenarioId? = null,
        forceOffer: String?
    ): Result<Unit, Unit> {
        CoroutineScope(Job() + Dispatchers.Main).launch {
            lastCartId.set(0)
            val isLoggedIn = observeIsUserLoggedIn().first()
            if (!isLoggedIn) {
                launchBillingFlow(activity, product, buttonName, id, forceOffer)
            } else {
                createCart(product, id).also { result ->
                    if (result is Success) {
                        lastCartId.set(result.value.value)
                        launchBillingFlow(activity, product, buttonName, id, forceOffer)
                    }
                    if (result is Failure) {
                        launchBillingFlow(activity, product, buttonName, id, forceOffer)
                    }
                }
            }
        }

        // the rest is handled in onPurchasesUpdated
        return Success(Unit)
    }

    /**
     * Fetches fresh details for the product's external code, with type SUBS when the row has none,
     * and uses the first result. An empty response launches nothing and posts no event.
     * Non-subscription products launch directly; for subscriptions the owned subscriptions are
     * queried first.
     */
    private fun launchBillingFlow(
        activity: Activity,
        product: SelectEcomProduct,
        buttonName: String,
        id: ScenarioId?,
        forceOffer: String?
    ) {
        // Analytics receive ScenarioId(0) when no scenario id was given.
        analyticsDelegate.onLaunchBillingFlow(product, buttonName, id ?: ScenarioId(0))
        val productLists = listOf(product.externalCode.value)
        getQueryProductDetailsParams(
            productLists, product.productType ?: BillingClient.ProductType.SUBS
        ).let { pDP ->
            billingClient.queryProductDetailsAsync(pDP) { _, productDetailsList ->
                productDetailsList.firstOrNull()?.let { details ->
                    val productDetailsParamsList = productDetailsParamsList(details, forceOffer)
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                    if (details.productType == BillingClient.ProductType.SUBS) {
                        billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        ) { _, purchaseList ->
                            val activeSub = purchaseList.getOrNull(0)
                            // Only the first owned subscription is considered. A forced offer
                            // skips replacement and launches a plain purchase.
                            if (activeSub != null && forceOffer == null) {
                                // replace the active subscription with the new one
                                val subUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                    .setOldPurchaseToken(activeSub.purchaseToken)
                                // Details of the owned subscription's first product are fetched so
                                // its price can be compared with the new one.
                                getQueryProductDetailsParams(
                                    activeSub.products.let {
                                        listOf(it.first())
                                    },
                                    BillingClient.ProductType.SUBS
                                ).let { query ->
                                    billingClient.queryProductDetailsAsync(query) { billingResult, skuDetailsList ->
                                        val lastPricingPhase =
                                            details.subscriptionOfferDetails?.filter {
                                                it.offerId !in listOf("retentionsub10", "retentionsub30")
                                            }?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
                                        // lastPricingPhase is the new product's regular price from
                                        // its first non-retention offer; priceAmountMicros is the
                                        // owned product's regular price from its first offer not
                                        // in forceOffersIdList.
                                        skuDetailsList.firstOrNull().let { skuDetails ->
                                            val priceAmountMicros =
                                                skuDetails?.subscriptionOfferDetails?.filter {
                                                    it.offerId !in forceOffersIdList
                                                }?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros
                                            // The mode is set only when the query is OK and both
                                            // prices are known; otherwise the update carries just
                                            // the old token. Example: new 9,990,000 against old
                                            // 4,990,000 micros gives CHARGE_PRORATED_PRICE, equal
                                            // prices give WITHOUT_PRORATION, and a cheaper new
                                            // plan gives UNKNOWN_REPLACEMENT_MODE.
                                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                                                priceAmountMicros != null &&
                                                lastPricingPhase != null
                                            ) {
                                                subUpdateParams.setSubscriptionReplacementMode(
                                                    when {
                                                        lastPricingPhase.priceAmountMicros > priceAmountMicros ->
                                                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE
                                                        lastPricingPhase.priceAmountMicros == priceAmountMicros ->
                                                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITHOUT_PRORATION
                                                        else ->
                                                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.UNKNOWN_REPLACEMENT_MODE
                                                    }
                                                )
                                            }
                                            billingFlowParams.setSubscriptionUpdateParams(subUpdateParams.build())
                                            billingClient.launchBillingFlow(
                                                activity,
                                                billingFlowParams.build()
                                            )
                                        }
                                    }
                                }
                            } else {
                                billingClient.launchBillingFlow(activity, billingFlowParams.build())
                            }
                        }
                    } else {
                        billingClient.launchBillingFlow(activity, billingFlowParams.build())
                    }
                    // For subscriptions this runs as soon as the owned-purchase query is issued,
                    // so it can precede the purchase screen.
                    onCartOpened.postEvent()
                }
            }
        }
    }
    /**
     * Builds one details query holding every given id with the same product type; all details
     * requests in this class go through it.
     */
    private fun getQueryProductDetailsParams(productList: List<String>, type: String) =
            productList.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(type)
                    .build()
            }.let {
                QueryProductDetailsParams.newBuilder()
                    .setProductList(it)
                    .build()
            }

    override fun registerPurchaseListener() {
    }

    /**
     * Runs on IO. Finds the product whose purchase code has pnp_code "SUB03", asks Play for its
     * subscription details and posts whether any offer id equals "black-friday-23". False is
     * posted when no such product exists or it has no offer details; nothing is posted when the
     * product list call fails or Play returns no details.
     */
    override fun getIsBlackFridayOfferAvailable() {
        GlobalScope.launch(Dispatchers.IO) {
            listEcomProducts().also {
                if (it is Success) {
                    it.value.firstOrNull {
                        it.purchase_code?.pnp_code == "SUB03"
                    }?.let {
                        val externalCode = it.purchase_code?.external_code ?: ""
                        getQueryProductDetailsParams(
                            listOf(externalCode), BillingClient.ProductType.SUBS
                        ).let { pDP ->
                            billingClient.queryProductDetailsAsync(pDP) { _, productDetailsList ->
                                productDetailsList.firstOrNull()?.let { details ->
                                    details.subscriptionOfferDetails?.any {
                                        it.offerId == "black-friday-23"
                                    }.let {
                                        blackFridayVisibility.postEvent(it ?: false)
                                    }
                                }
                            }
                        }
                    } ?: run {
                        blackFridayVisibility.postEvent(false)
                    }
                }
            }
        }
    }

    override fun onPurchaseResult(intent: Intent) {
    }

    /**
     * Builds the single ProductDetailsParams for the flow. Without forceOffer it uses the token of
     * the first offer not in the two listed ids. With forceOffer it uses the token of the offer
     * with exactly that id, or none if no offer matches. Products without subscription offers get
     * no offer token.
     */
    private fun productDetailsParamsList(details: ProductDetails, forceOffer: String?) =
        (if (forceOffer == null) {
            details.subscriptionOfferDetails?.let {
                it.filter {
                    it.offerId !in listOf("retentionsub10", "retentionsub30")
                }[0]?.offerToken.let { offer ->
                    offer
                }
            }
        } else {
            details.subscriptionOfferDetails?.firstOrNull {
                it.offerId == forceOffer
            }?.offerToken
        }).let { offerDetails ->
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .apply {
                    offerDetails?.let {
                        setOfferToken(it)
                    }
                }.build()
        }.let {
            listOf(it)
        }

    /**
     * Offer ids left out when reading the owned subscription's regular price in launchBillingFlow.
     * Initialized after the init blocks, but read only inside a billing callback that buy triggers
     * after construction.
     */
    private val forceOffersIdList = listOf(
        "15percentsub",
        "20percentsub",
        "25percentsub",
        "30percentsub",
        "35percentsub",
        "40percentsub",
        "45percentsub",
    )
}
