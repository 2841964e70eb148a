/*
 * Backs the parent-mode main screen by running use-case and repository calls in coroutines and
 * reporting their outcomes to observers through EventBus fields. Most methods launch on the
 * `scope` from BaseViewModel and post an event only when the result is a Success, so failures
 * reach the UI as no event at all. openCart and redeemCelebrityCode use viewModelScope instead.
 * Info messages are loaded once at construction. awaitLoggedIn is the login gate that
 * redeemCelebrityCode passes before calling redeemCode.
 */
package com.valnezo.pnp.ui.main

import androidx.lifecycle.viewModelScope
import com.natpryce.Success
import com.valnezo.pnp.CurrentUserMode
import com.valnezo.pnp.Email
import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.ListEcomProducts
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.messages.CachingGetInfoMessages
import com.valnezo.pnp.data.messages.InfoMessageDto
import com.valnezo.pnp.data.perso.UserMode
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.store.SubscribeEmail
import com.valnezo.pnp.persistence.SelectEcomProduct
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MainParentViewModel(
    private val cachingGetInfoMessages: CachingGetInfoMessages,
    private val currentUserMode: CurrentUserMode,
    private val subscribeEmail: SubscribeEmail,
    private val getUserTags: GetUserTags,
    private val getProfile: GetProfile,
    private val billingRepository: BillingRepository,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val analytics: AnalyticsFacade,
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    internal val redeemCode: RedeemCode,
    private val nonCancellableTask: NonCancellableTask,
    private val listEcomProducts: ListEcomProducts,
    scope: CoroutineScope? = null
) : BaseViewModel(scope) {

    /**
     * Filled asynchronously by init, so it can still be empty right after the view model is
     * created.
     */
    val infoMessages: Queue<InfoMessageDto> = LinkedList(listOf())
    /**
     * Both methods hand out billingRepository's own buses, so observers see purchase outcomes from
     * that repository rather than buses owned by this view model.
     */
    fun billingPurchaseSuccess(): EventBus<Unit> = billingRepository.purchaseSuccess
    fun billingPurchaseCanceled(): EventBus<Unit> = billingRepository.purchaseCanceled

    val emailSubscribed = EventBus<Unit>()
    val userProfile = EventBus<ProfileDto>()
    val userTags = EventBus<List<String>>()
    val isLoggedIn = EventBus<Boolean>()
    /**
     * Carries an Android string resource id, not message text.
     */
    val toastMessage = EventBus<Int>()
    val requireLogin = EventBus<Unit>()

    init {
        this.scope.launch {
            // Runs after the constructor returns, on the scope given to BaseViewModel.
            infoMessages.addAll(cachingGetInfoMessages())
        }
    }

    fun openCart(activity: MainActivity, productId: PnpProductId, discount: String? = null) {
        viewModelScope.launch {
            val result = listEcomProducts()
            if (result is Success) {
                val products = result.value
                // The catalog entry is found by comparing its pnp_code to the requested id. A
                // failed listing or no match ends the coroutine without buying. If the match lacks
                // pnp_code or external_code, the return@launch inside the SelectEcomProduct
                // arguments leaves the coroutine before buy runs. The purchase is always tagged
                // "deeplink" with product type "subs".
                products.find { it.purchase_code?.pnp_code == productId.value }?.let { product ->
                    billingRepository.buy(
                        activity,
                        productId,
                        "deeplink",
                        null,
                        discount, SelectEcomProduct(
                            id = PnpProductId(product.purchase_code?.pnp_code ?: return@launch),
                            priceCents = product.display_price?.cents,
                            currencyCode = product.display_price?.currency_code,
                            externalCode = ExternalSkuId(product.purchase_code?.external_code ?: return@launch),
                            productType = "subs",
                            null,
                            data_ = product,
                        ),
                    )
                }
            }
        }
    }

    fun setCurrentUserModeToParent() {
        currentUserMode.value = UserMode.PARENT
    }

    fun subscribeEmail(email: Email) {
        scope.launch {
            val result = subscribeEmail.invoke(email)
            if (result is Success) {
                emailSubscribed.postEvent()
            }
        }
    }

    /**
     * Suspends until the login flow emits true. Every false seen first posts requireLogin:
     * emissions false then true post it once and then return. A first emission of true returns
     * without posting. If true never arrives, the caller stays suspended.
     */
    internal suspend fun awaitLoggedIn() {
        observeIsUserLoggedIn()
            .onEach { loggedIn -> if (!loggedIn) requireLogin.postEvent() }
            .filter { it }
            .first()
    }

    fun redeemCelebrityCode(code: String) {
        viewModelScope.launch {
            nonCancellableTask.run {
                // The code redemption starts only after awaitLoggedIn has returned.
                awaitLoggedIn()
                val redeemResult = redeemCode(code)
                if (redeemResult is Success) {
                    val redeem = redeemResult.value
                    // Ok posts nothing. WrongCode posts the invalid-voucher toast. A non-Success
                    // result from redeemCode posts nothing either.
                    when (redeem) {
                        is RedeemCode.Results.Ok -> Unit
                        is RedeemCode.Results.WrongCode -> {
                            toastMessage.postEvent(R.string.voucher_codeinvalid_txt)
                        }
                    }
                }
            }
        }
    }

    fun getUserTags() {
        scope.launch {
            val result = getUserTags.invoke()
            if (result is Success) {
                userTags.postEvent(result.value)
            }
        }
    }

    fun getUserProfile() {
        scope.launch {
            val result = getProfile()
            if (result is Success) {
                userProfile.postEvent(result.value)
            }
        }
    }

    fun logDynamicLink(source: String, medium: String, campaign: String, firstOpen: Boolean) {
        // firstOpen selects which of the two analytics events is logged for the same source,
        // medium and campaign.
        if (firstOpen) analytics.logDynamicLinkFirstAppOpen(source, medium, campaign)
        else analytics.logDynamicLinkAppOpen(source, medium, campaign)
    }

    fun isUserLoggedIn() {
        scope.launch {
            // Posts whatever invoke returns, with no Success check unlike the other loaders.
            isLoggedIn.postEvent(isUserLoggedIn.invoke())
        }
    }

    fun logScreenView(name: String, fragment: Any) {
        analytics.logScreenView(name, fragment)
    }

}
