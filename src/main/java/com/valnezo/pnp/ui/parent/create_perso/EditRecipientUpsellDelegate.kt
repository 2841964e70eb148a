/*
 * Works out which product, if any, the create-perso screen offers as an upsell and keeps it in the
 * screen state. onInit stores the result once at start and again after each purchase-success
 * event. collectLatest cancels a refetch still running when a newer event arrives. onPurchaseStart
 * reads the stored product and posts it on the event bus.
 */
package com.valnezo.pnp.ui.parent.create_perso

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.data.ecommerce.PurchaseSuccessEmitter
import com.valnezo.pnp.data.ecommerce.context_upsell.GetContextUpsell
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EditRecipientUpsellDelegate(
    private val getContextUpsell: GetContextUpsell,
    private val isFeatureEnabled: IsFeatureEnabled,
    private val purchaseSuccessEmitter: PurchaseSuccessEmitter
) : UpsellDelegate {

    /**
     * Runs both lookups concurrently in one scope. It yields null when no code is found or the
     * disable_upsell flag is on, and otherwise returns the code.
     */
    suspend fun fetchCode(): PnpProductId? = coroutineScope {
        val upsellCodeAsync = async { getContextUpsell() }
        val isUpsellDisableAsync = async { isFeatureEnabled { it.disable_upsell } }
        val upsellCode = upsellCodeAsync.await()
        val isUpsellDisabled = isUpsellDisableAsync.await()
        when {
            upsellCode == null || isUpsellDisabled -> null
            else -> upsellCode
        }
    }

    override fun onInit(
        scope: CoroutineScope,
        stateStore: StateStore<CreatePersoViewState>
    ) {
        scope.launch {
            val upsellCode = fetchCode()
            stateStore.setState { copy(upsellProduct = upsellCode) }
        }

        scope.launch {
            purchaseSuccessEmitter.purchaseSuccess.observeNotConsuming()
                .collectLatest {
                    val upsellCode = fetchCode()
                    stateStore.setState { copy(upsellProduct = upsellCode) }
                }
        }
    }

    override fun onPurchaseStart(
        stateStore: DynamicFormStateStore,
        event: EventBus<PnpProductId>
    ) {
        val mainState = stateStore.currentState as CreatePersoViewState
        // Assumes upsellProduct was already set to a non-null value by onInit; if it is null, !!
        // throws.
        val productId = mainState.upsellProduct!!
        event.postEvent(productId)
    }
}
