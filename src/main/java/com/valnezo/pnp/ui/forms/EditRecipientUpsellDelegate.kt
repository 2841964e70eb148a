/*
 * Supplies the upsell product for the create-perso form and keeps it current. The offer is fetched
 * once when the delegate is initialised and again after each purchase success signal, and each
 * result is written into the state store. fetchCode runs the upsell lookup and the disable_upsell
 * flag check concurrently. It returns null when the flag is on. onPurchaseStart reads the stored
 * product back and posts it with the tag "upgrade".
 */
package com.valnezo.pnp.ui.forms

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.data.ecommerce.PurchaseSuccessEmitter
import com.valnezo.pnp.data.ecommerce.contextUpsell.GetContextUpsell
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

    private suspend fun fetchCode(): PnpProductId? {
        return coroutineScope {
            val code = async { getContextUpsell() }
            val isDisabled = async { isFeatureEnabled { it.disable_upsell } }
            val upsellProduct = code.await()
            // Both lookups are awaited even when the flag is on, and the fetched product is then
            // discarded so the state gets null.
            if (isDisabled.await()) null else upsellProduct
        }
    }

    override fun onInit(scope: CoroutineScope, stateStore: StateStore<CreatePersoViewState>) {
        scope.launch {
            val code = fetchCode()
            stateStore.setState { copy(upsellProduct = code) }
        }
        // Refresh the upsell offer after every successful purchase
        scope.launch {
            purchaseSuccessEmitter.purchaseSuccess
                .observeNotConsuming()
                .collectLatest {
                    val code = fetchCode()
                    stateStore.setState { copy(upsellProduct = code) }
                }
        }
    }

    override fun onPurchaseStart(
        stateStore: DynamicFormStateStore,
        event: EventBus<Pair<PnpProductId, String>>
    ) {
        val currentState = stateStore.currentState
        // This throws if the state holds no upsell product, for example before the first fetch
        // finishes or when upsell is disabled.
        val upsellProduct = currentState.upsellProduct!!
        event.postEvent(upsellProduct to "upgrade")
    }
}
