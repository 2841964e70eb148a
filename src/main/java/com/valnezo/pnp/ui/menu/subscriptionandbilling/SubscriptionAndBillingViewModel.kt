/*
 * Holds the subscription and billing screen state and refreshes it from profile, pass and
 * billing-history sources. The init block starts three coroutines: one sets the anonymous flag,
 * one loads data once, and one reloads data on each purchase-success event. refreshData is the
 * single path that writes loaded data into the store. The refund, auto-renewal and restore actions
 * each finish by calling it again.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.billing.DisableAutoRenewal
import com.valnezo.pnp.billing.EnableAutoRenewal
import com.valnezo.pnp.billing.ListUserPass
import com.valnezo.pnp.billing.RefundUserPass
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.FetchBillingHistory
import com.valnezo.pnp.repositories.ProfileRepository
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SubscriptionAndBillingViewModel(
    private val fetchBillingHistory: FetchBillingHistory,
    private val billingRepository: BillingRepository,
    private val profileRepository: ProfileRepository,
    private val listUserPass: ListUserPass,
    private val refundUserPass: RefundUserPass,
    private val enableAutoRenewal: EnableAutoRenewal,
    private val disableAutoRenewal: DisableAutoRenewal,
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val isUserLoggedIn: IsUserLoggedIn,
    coroutineScope: CoroutineScope? = null
) : BaseViewModel(coroutineScope), StateEmitter<SubscriptionAndBillingViewState> {
    /**
     * Starts from a default view state; observers receive every later setState result through
     * observeState.
     */
    private val stateStore = StateStore(SubscriptionAndBillingViewState())

    override fun observeState(): StateFlow<SubscriptionAndBillingViewState> {
        return stateStore.observe()
    }

    init {
        scope.launch {
            val isLoggedIn = isUserLoggedIn()
            stateStore.setState {
                copy(isAnonymous = !isLoggedIn)
            }
        }

        scope.launch {
            refreshData()
        }
        // This collector stays active for the life of the scope, so each purchase-success emission
        // triggers a full reload.
        scope.launch {
            billingRepository.purchaseSuccess.collect {
                refreshData()
            }
        }
    }

    /**
     * Sets isLoading first so the screen shows progress even when the profile flow later fails.
     */
    private suspend fun refreshData() {
        stateStore.setState { copy(isLoading = true) }
        val assetUrls = cachingGetAssetUrls()
        // The body runs once per profile emission, so a later profile update also re-fetches
        // billing history and passes.
        profileRepository.getAndObserveProfile().collect { profileResult ->
            when (profileResult) {
                is Failure -> {
                    // A failed profile only clears isLoading; earlier userData and passes stay in
                    // the state.
                    stateStore.setState {
                        copy(
                            isLoading = false
                        )
                    }
                }

                is Success -> {
                    val billingHistoryResult = fetchBillingHistory()
                    val userPassesResult = listUserPass(true)

                    // Keeps only passes whose matching billing-history entry has a real purchase
                    // note. If billing history failed, every note is null and this list ends up
                    // empty.
                    val userPassesList = userPassesResult.fold(
                        success = {
                            userPassesResult.get()?.mapNotNull { userPass ->
                                val note = billingHistoryResult.get()?.firstOrNull { billingHistory ->
                                    billingHistory.userPass?.id == userPass.id
                                }?.purchaseNote
                                // Example: pass 1 has note "Monthly" and pass 2 has
                                // UnknownPurchase, so only pass 1 is kept. It gains its note and a
                                // resolved asset URL.
                                if (note != UnknownPurchase && note?.isNotEmpty() == true) {
                                    userPass.purchaseNote = note
                                    userPass.asset = assetUrls.getAssetUrl(userPass.asset?.uuid)
                                    userPass
                                } else {
                                    null
                                }
                            } ?: emptyList()
                        },
                        failure = { emptyList() }
                    )
                    stateStore.setState {
                        // userPasses is the full list sorted by latest expiry first.
                        // recurringPayment is the first noted pass, or null if none has a note.
                        copy(
                            isLoading = false,
                            userData = profileResult.value,
                            userPasses = userPassesResult.get()?.sortedByDescending { it.expiresAt }
                                ?: emptyList(),
                            recurringPayment = userPassesList.firstOrNull(),
                        )
                    }
                }
            }
        }

    }

    /**
     * Reloads only on success; a failed refund leaves the state unchanged.
     */
    fun refundUserPass(id: Int) {
        scope.launch {
            refundUserPass.invoke(id).onSuccess {
                refreshData()
            }
        }
    }


    fun enableAutoRenewal(id: Int) {
        scope.launch {
            enableAutoRenewal.invoke(id).onSuccess {
                refreshData()
            }
        }
    }

    fun disableAutoRenewal(id: Int) {
        scope.launch {
            disableAutoRenewal.invoke(id).onSuccess {
                refreshData()
            }
        }
    }

    /**
     * Runs in order: fetch payments, emit a store update, then reload. The reload happens whatever
     * the first two calls return.
     */
    fun restorePurchases() {
        scope.launch {
            billingRepository.retrievePayments()
            billingRepository.emitUpdateStore()
            refreshData()
        }
    }
}
