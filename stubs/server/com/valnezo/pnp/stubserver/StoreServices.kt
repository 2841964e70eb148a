// Part of the stand-in for the app's backend (see StubBackend.kt): start-up data and the store
// (pnp.application v1/v2, pnp.catalog.v1 CatalogService, pnp.content.v1 WidgetService,
// pnp.ecommerce v1/v2). Store payments (Play Store tokens) are not verified here: they answer
// unpaid unless a test sets Settings.storePurchasesVerified; vouchers from the data file work.
package com.valnezo.pnp.stubserver

import com.squareup.wire.ProtoAdapter
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import java.time.Instant
import okio.Buffer
import ugm.sdk.pnp.application.v1.Config as ConfigV1
import ugm.sdk.pnp.application.v1.ListAssetsRequest
import ugm.sdk.pnp.application.v1.ListAssetsResponse
import ugm.sdk.pnp.application.v1.ListCountriesResponse
import ugm.sdk.pnp.application.v1.ListInfoMessagesResponse
import ugm.sdk.pnp.application.v1.ListLiveStreamResponse
import ugm.sdk.pnp.application.v2.Config
import ugm.sdk.pnp.application.v2.Configs
import ugm.sdk.pnp.catalog.v1.FeatureAccess
import ugm.sdk.pnp.catalog.v1.FolderDetails
import ugm.sdk.pnp.catalog.v1.GetBannerRequest
import ugm.sdk.pnp.catalog.v1.GetBannerResponse
import ugm.sdk.pnp.catalog.v1.GetBarMessageResponse
import ugm.sdk.pnp.catalog.v1.GetFolderDetailsRequest
import ugm.sdk.pnp.catalog.v1.GetPermissionsResponse
import ugm.sdk.pnp.catalog.v1.GetScenarioCardRequest
import ugm.sdk.pnp.catalog.v1.GetScenarioCardResponse
import ugm.sdk.pnp.catalog.v1.GetScenarioDetailsRequest
import ugm.sdk.pnp.catalog.v1.GetThemeFolderDetailsRequest
import ugm.sdk.pnp.catalog.v1.GetUpsellResponse
import ugm.sdk.pnp.catalog.v1.ListProductsResponse
import ugm.sdk.pnp.catalog.v1.ListSectionsResponse
import ugm.sdk.pnp.catalog.v1.ProductDetails
import ugm.sdk.pnp.catalog.v1.ScenarioDetails
import ugm.sdk.pnp.common.v1.Money
import ugm.sdk.pnp.content.v1.ListWidgetRequest
import ugm.sdk.pnp.content.v1.ListWidgetResponse
import ugm.sdk.pnp.ecommerce.v1.Cart
import ugm.sdk.pnp.ecommerce.v1.CreateCartRequest
import ugm.sdk.pnp.ecommerce.v1.GetOrderRequest
import ugm.sdk.pnp.ecommerce.v1.ListOrdersRequest
import ugm.sdk.pnp.ecommerce.v1.ListOrdersResponse
import ugm.sdk.pnp.ecommerce.v1.ListSubscriptionsResponse
import ugm.sdk.pnp.ecommerce.v1.Order
import ugm.sdk.pnp.ecommerce.v1.PlaceOrderRequest
import ugm.sdk.pnp.ecommerce.v1.PlaceOrderResponse
import ugm.sdk.pnp.ecommerce.v1.PostRedeem
import ugm.sdk.pnp.ecommerce.v1.UpdateCartRequest
import ugm.sdk.pnp.ecommerce.v2.DisableAutoRenewalRequest
import ugm.sdk.pnp.ecommerce.v2.EnableAutoRenewalRequest
import ugm.sdk.pnp.ecommerce.v2.FindAccountRequest
import ugm.sdk.pnp.ecommerce.v2.FindAccountResponse
import ugm.sdk.pnp.ecommerce.v2.ListUserPassesResponse
import ugm.sdk.pnp.ecommerce.v2.Purchase
import ugm.sdk.pnp.ecommerce.v2.PurchaseRequest
import ugm.sdk.pnp.ecommerce.v2.PurchaseResponse
import ugm.sdk.pnp.ecommerce.v2.RefundUserPassRequest
import ugm.sdk.pnp.ecommerce.v2.RestorePurchasesRequest
import ugm.sdk.pnp.ecommerce.v2.RestorePurchasesResponse
import ugm.sdk.pnp.ecommerce.v2.SubscriptionInfo
import ugm.sdk.pnp.ecommerce.v2.UserPass

private fun Backend.productStatus(user: UserRecord?, product: ProductData): ProductDetails =
    if (owns(user, product.pnpCode)) product.details.copy(status = ProductDetails.Status.OWNED, product_expiration = user!!.owned[product.pnpCode]!!.expiresAt)
    else product.details

private fun ProductData.price(): Money = details.display_price ?: details.retail_price ?: Money()

private fun CartRecord.toProto(): Cart {
    val price = product.price()
    val discount = price.cents * discountPercent / 100
    val total = Money(cents = price.cents - discount, currency_code = price.currency_code)
    return Cart(
        id = id,
        product = Cart.LineItem(description = product.details.title, price = price),
        discount = if (discount > 0) Cart.LineItem(description = "-$discountPercent%", price = Money(cents = -discount, currency_code = price.currency_code)) else null,
        subtotal = price,
        grand_total = total,
    )
}

private fun OrderRecord.toProto() = Order(
    id = id,
    status = if (refunded) Order.Status.REFUNDED else Order.Status.COMPLETE,
    created_at = createdAt,
    cart = cart.toProto(),
    gateway = Order.PaymentGateway.valueOf(gateway),
    gateway_transaction_id = purchaseToken.orEmpty(),
)

private fun Backend.newCart(user: UserRecord, product: ProductData, discountCode: String): CartRecord {
    val percent = if (discountCode.isBlank()) 0 else data.discounts[discountCode.uppercase()] ?: fail(Status.INVALID_ARGUMENT, "This discount code is not valid")
    return CartRecord(nextId(), user.id, product, percent).also { carts[it.id] = it }
}

private fun Backend.placeOrder(user: UserRecord, cart: CartRecord, gateway: String, token: String?): OrderRecord {
    val order = OrderRecord(nextId(), user.id, cart, gateway, Instant.now(), token).also { orders[it.id] = it }
    grant(user, cart.product, order.id)
    return order
}

/** A Play Store purchase, once the store has confirmed it (the store stand-in answers unpaid). */
private fun Backend.storePurchase(user: UserRecord, purchase: Purchase): OrderRecord {
    orders.values.firstOrNull { it.purchaseToken == purchase.purchase_token && it.purchaseToken.isNotEmpty() }?.let { known ->
        if (known.userId != user.id) fail(Status.FAILED_PRECONDITION, "This purchase belongs to another account")
        return known
    }
    // No store is asked here. A token that no order already holds is refused with
    // FAILED_PRECONDITION unless Settings.storePurchasesVerified is on, and that setting is false
    // by default. A token an order already holds skips this check and returns that order, so
    // RestorePurchases can still restore purchases made while the setting was on.
    if (!storePurchasesVerified) fail(Status.FAILED_PRECONDITION, "The store did not confirm this payment")
    val product = data.products.firstOrNull { it.externalCode == purchase.product_id } ?: fail(Status.NOT_FOUND, "Unknown product ${purchase.product_id}")
    return placeOrder(user, newCart(user, product, ""), "GOOGLE", purchase.purchase_token)
}

private fun <T> page(all: List<T>, size: Int, token: String): Pair<List<T>, String> {
    val from = token.toIntOrNull() ?: 0
    val count = if (size > 0) size else all.size
    val end = minOf(all.size, from + count)
    return all.subList(minOf(from, end), end) to (if (end < all.size) end.toString() else "")
}

internal fun Backend.storeServices(): List<ServerServiceDefinition> = listOf(
    service("pnp.application.v2.ConfigService") {
        unary("GetConfigs", ProtoAdapter.EMPTY, Configs.ADAPTER) { caller, _ ->
            val config = data.config + ("country" to country(caller))
            Configs(configs = config.map { (name, value) -> Config(name = name, value_ = value) }, locales = data.locales)
        }
    },
    service("pnp.application.v1.ConfigService") {
        unary("GetConfig", ProtoAdapter.EMPTY, ConfigV1.ADAPTER) { caller, _ ->
            ConfigV1(
                country = country(caller),
                environment = data.config["environment"] as? String ?: "",
                currency_code = data.config["currency_code"] as? String ?: "",
                single_recipient_form_id = (data.config["singleRecipientFormId"] as? Double)?.toInt() ?: 0,
                group_recipient_form_id = (data.config["groupRecipientFormId"] as? Double)?.toInt() ?: 0,
                free_video_scenario_id = (data.config["freeVideoScenarioId"] as? Double)?.toInt() ?: 0,
                free_video_form_id = (data.config["freeVideoFormId"] as? Double)?.toInt() ?: 0,
                recipient_certificate_name = data.config["recipientCertificateName"] as? String ?: "",
            )
        }
    },
    service("pnp.application.v1.AssetService") {
        unary("ListAssets", ListAssetsRequest.ADAPTER, ListAssetsResponse.ADAPTER) { _, req ->
            if (req.name != "APP_ASSETS") fail(Status.NOT_FOUND, "Unknown asset list ${req.name}")
            ListAssetsResponse(assets = data.assets)
        }
    },
    service("pnp.application.v1.CountryService") {
        unary("ListCountries", ProtoAdapter.EMPTY, ListCountriesResponse.ADAPTER) { _, _ -> ListCountriesResponse(countries = data.countries) }
    },
    service("pnp.application.v1.InfoMessageService") {
        unary("ListInfoMessages", ProtoAdapter.EMPTY, ListInfoMessagesResponse.ADAPTER) { _, _ -> ListInfoMessagesResponse(info_messages = data.infoMessages) }
    },
    service("pnp.application.v1.LiveStreamService") {
        unary("GetLiveStreamInfo", ProtoAdapter.EMPTY, ListLiveStreamResponse.ADAPTER) { _, _ -> ListLiveStreamResponse(live_stream_infos = data.liveStreams) }
    },
    service("pnp.catalog.v1.CatalogService") {
        unary("GetFolderDetails", GetFolderDetailsRequest.ADAPTER, FolderDetails.ADAPTER) { _, req ->
            data.folders[req.slug] ?: fail(Status.NOT_FOUND, "Unknown folder ${req.slug}")
        }
        unary("GetFolderDetailsByTheme", GetThemeFolderDetailsRequest.ADAPTER, FolderDetails.ADAPTER) { _, req ->
            val folder = data.themeFolders[req.theme] ?: fail(Status.NOT_FOUND, "Unknown theme ${req.theme}")
            if (req.filter_ids.isEmpty()) folder
            else folder.copy(groups = folder.groups.map { g -> g.copy(cards = g.cards.filter { c -> c.filter_names.any { it in req.filter_ids } }) })
        }
        unary("GetScenarioCard", GetScenarioCardRequest.ADAPTER, GetScenarioCardResponse.ADAPTER) { _, req ->
            val card = (data.folders.values + data.themeFolders.values).flatMap { it.groups }.flatMap { it.cards }
                .firstOrNull { it.video?.scenario_id == req.id || it.call?.scenario_id == req.id }
                ?: fail(Status.NOT_FOUND, "No card for scenario ${req.id}")
            GetScenarioCardResponse(card = card)
        }
        unary("GetBanner", GetBannerRequest.ADAPTER, GetBannerResponse.ADAPTER) { _, req -> GetBannerResponse(banner = data.banners[req.folder_slug]) }
        unary("GetScenarioDetails", GetScenarioDetailsRequest.ADAPTER, ScenarioDetails.ADAPTER) { _, req ->
            val scenario = data.scenarios[req.id] ?: fail(Status.NOT_FOUND, "Unknown scenario ${req.id}")
            scenario.details ?: ScenarioDetails(id = scenario.id, information_lists = scenario.informationLists)
        }
        unary("ListProducts", ProtoAdapter.EMPTY, ListProductsResponse.ADAPTER) { caller, _ ->
            val user = userOrNull(caller)
            ListProductsResponse(product_details = data.products.map { productStatus(user, it) })
        }
        unary("GetBarMessage", ProtoAdapter.EMPTY, GetBarMessageResponse.ADAPTER) { caller, _ ->
            // A pass or subscription the user holds sets the expiry the app shows in its bar.
            val expiry = userOrNull(caller)?.let { user -> user.owned.filter { owns(user, it.key) }.values.mapNotNull { it.expiresAt }.maxOrNull() }
            GetBarMessageResponse(bar_message = if (expiry != null) data.barMessage.copy(product_expiration = expiry) else data.barMessage)
        }
        unary("GetPermissions", ProtoAdapter.EMPTY, GetPermissionsResponse.ADAPTER) { caller, _ ->
            // proto3 writes only the true flags, so decoding the joined messages ORs them.
            val user = userOrNull(caller)
            val all = Buffer().write(FeatureAccess.ADAPTER.encode(data.freeFeatures))
            data.products.filter { owns(user, it.pnpCode) }.forEach { p -> p.details.feature_access?.let { all.write(FeatureAccess.ADAPTER.encode(it)) } }
            GetPermissionsResponse(feature_access = FeatureAccess.ADAPTER.decode(all.readByteArray()))
        }
        unary("GetUpsell", ProtoAdapter.EMPTY, GetUpsellResponse.ADAPTER) { caller, _ ->
            val user = userOrNull(caller)
            // Nothing to sell to someone who already owns the offer.
            if (data.upsell.purchase_code?.let { owns(user, it.pnp_code) } == true) data.upsell.copy(purchase_code = null) else data.upsell
        }
        unary("ListSections", ProtoAdapter.EMPTY, ListSectionsResponse.ADAPTER) { _, _ -> ListSectionsResponse(sections = data.sections) }
    },
    service("pnp.content.v1.WidgetService") {
        unary("ListWidgets", ListWidgetRequest.ADAPTER, ListWidgetResponse.ADAPTER) { _, req -> ListWidgetResponse(widgets = data.pageWidgets[req.context] ?: data.widgets) }
    },
    service("pnp.ecommerce.v1.EcommerceService") {
        unary("CreateCart", CreateCartRequest.ADAPTER, Cart.ADAPTER) { caller, req ->
            val user = user(caller)
            val product = data.product(req.pnp_code)
                ?: req.external_cart?.let { ext -> data.products.firstOrNull { it.externalCode == ext.external_code } }
                ?: fail(Status.NOT_FOUND, "Unknown product ${req.pnp_code}")
            newCart(user, product, req.discount_code).toProto()
        }
        unary("UpdateCart", UpdateCartRequest.ADAPTER, Cart.ADAPTER) { caller, req ->
            val user = user(caller)
            val cart = carts[req.cart_id]?.takeIf { it.userId == user.id } ?: fail(Status.NOT_FOUND, "Unknown cart")
            cart.discountPercent = if (req.discount_code.isBlank()) 0 else data.discounts[req.discount_code.uppercase()] ?: fail(Status.INVALID_ARGUMENT, "This discount code is not valid")
            cart.toProto()
        }
        unary("PlaceOrder", PlaceOrderRequest.ADAPTER, PlaceOrderResponse.ADAPTER) { caller, req ->
            val user = user(caller)
            when (req.type) {
                PlaceOrderRequest.Type.VOUCHER_CODE -> {
                    val code = req.voucher.orEmpty().trim().uppercase()
                    val product = data.vouchers[code]?.let { data.product(it) } ?: fail(Status.INVALID_ARGUMENT, "This code is not valid")
                    if (code in usedVouchers) fail(Status.RESOURCE_EXHAUSTED, "This code has already been used")
                    usedVouchers += code
                    val order = placeOrder(user, newCart(user, product, ""), "VOUCHER_CODE", null)
                    // What the code unlocks: the first creation that needs the product.
                    val unlocked = data.scenarios.values.firstOrNull { product.pnpCode in it.requires }
                    PlaceOrderResponse(order = order.toProto(), post_redeem = PostRedeem(
                        message = "${product.details.title} is unlocked",
                        create_action = unlocked?.let { PostRedeem.CreateAction(form_id = it.formId, scenario_id = it.id) },
                    ))
                }
                PlaceOrderRequest.Type.GOOGLE_PLAY -> {
                    val play = req.google_play ?: fail(Status.INVALID_ARGUMENT, "google_play is missing")
                    val order = storePurchase(user, Purchase(purchase_token = play.token, product_id = play.product_id))
                    PlaceOrderResponse(order = order.toProto())
                }
                else -> fail(Status.FAILED_PRECONDITION, "Payment type ${req.type} is not available")
            }
        }
        unary("GetOrder", GetOrderRequest.ADAPTER, Order.ADAPTER) { caller, req ->
            val user = user(caller)
            orders[req.id]?.takeIf { it.userId == user.id }?.toProto() ?: fail(Status.NOT_FOUND, "Unknown order")
        }
        unary("ListOrders", ListOrdersRequest.ADAPTER, ListOrdersResponse.ADAPTER) { caller, req ->
            val user = user(caller)
            val (items, next) = page(orders.values.filter { it.userId == user.id }.reversed(), req.page_size, req.page_token)
            ListOrdersResponse(orders = items.map { it.toProto() }, next_page_token = next)
        }
        unary("ListSubscriptions", ProtoAdapter.EMPTY, ListSubscriptionsResponse.ADAPTER) { caller, _ -> user(caller); ListSubscriptionsResponse() }
    },
    service("pnp.ecommerce.v2.PlayStoreService") {
        unary("Purchase", PurchaseRequest.ADAPTER, PurchaseResponse.ADAPTER) { caller, req ->
            val purchase = req.purchase ?: fail(Status.INVALID_ARGUMENT, "purchase is missing")
            PurchaseResponse(order_id = storePurchase(user(caller), purchase).id)
        }
        unary("FindAccount", FindAccountRequest.ADAPTER, FindAccountResponse.ADAPTER) { _, req ->
            val tokens = req.purchases.map { it.purchase_token }.toSet()
            val owner = orders.values.firstOrNull { it.purchaseToken in tokens }?.let { users[it.userId] }?.takeUnless { it.deleted }
                ?: fail(Status.NOT_FOUND, "No account holds these purchases")
            FindAccountResponse(refresh_token = signIn(owner).refresh_token)
        }
        unary("RestorePurchases", RestorePurchasesRequest.ADAPTER, RestorePurchasesResponse.ADAPTER) { caller, req ->
            val user = user(caller)
            val restored = req.purchases.mapNotNull { runCatching { storePurchase(user, it) }.getOrNull()?.id }
            RestorePurchasesResponse(order_ids = restored)
        }
    },
    service("pnp.ecommerce.v2.SubscriptionService") {
        fun Backend.passes(user: UserRecord) = user.owned.filter { owns(user, it.key) && it.value.expiresAt != null }
        unary("ListUserPasses", ProtoAdapter.EMPTY, ListUserPassesResponse.ADAPTER) { caller, _ ->
            val user = user(caller)
            ListUserPassesResponse(user_passes = passes(user).map { (code, owned) ->
                val product = data.product(code)!!
                val store = orders[owned.orderId]?.gateway == "GOOGLE"
                UserPass(
                    id = owned.orderId,
                    title = product.details.title,
                    expiration_date = owned.expiresAt,
                    payment_provider = if (store) UserPass.PaymentProvider.PLAY_STORE else UserPass.PaymentProvider.FREE,
                    subscription_info = SubscriptionInfo(
                        id = owned.orderId,
                        auto_renew = owned.autoRenew,
                        renew_at = owned.expiresAt,
                        renewal_price = product.price(),
                        allow_disabling_auto_renew = owned.autoRenew,
                        allow_enabling_auto_renew = !owned.autoRenew,
                    ),
                    allow_refund = store,
                )
            })
        }
        fun Backend.pass(caller: Caller, id: Int): Ownership =
            passes(user(caller)).values.firstOrNull { it.orderId == id } ?: fail(Status.NOT_FOUND, "Unknown pass $id")
        unary("EnableAutoRenewal", EnableAutoRenewalRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req -> pass(caller, req.subscription_id).autoRenew = true }
        unary("DisableAutoRenewal", DisableAutoRenewalRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req -> pass(caller, req.subscription_id).autoRenew = false }
        unary("RefundUserPass", RefundUserPassRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            val user = user(caller)
            pass(caller, req.user_pass_id)
            val order = orders.getValue(req.user_pass_id)
            if (order.gateway != "GOOGLE") fail(Status.FAILED_PRECONDITION, "This pass can't be refunded")
            order.refunded = true
            user.owned.remove(order.cart.product.pnpCode)
        }
    },
)
