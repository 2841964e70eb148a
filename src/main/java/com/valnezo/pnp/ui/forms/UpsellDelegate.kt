/*
 * Declares two upsell hooks: one taking a coroutine scope and the view-state store, one taking the
 * dynamic form store and an event bus of product-id and string pairs.
 */
package com.valnezo.pnp.ui.forms

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope

interface UpsellDelegate {
    fun onInit(scope: CoroutineScope, stateStore: StateStore<CreatePersoViewState>)
    fun onPurchaseStart(
        stateStore: DynamicFormStateStore,
        event: EventBus<Pair<PnpProductId, String>>,
    )

    /**
     * Implements both hooks as no-ops; being an object, the single instance can be shared freely.
     */
    object DontForce : UpsellDelegate {
        override fun onInit(scope: CoroutineScope, stateStore: StateStore<CreatePersoViewState>) {
            // no-op
        }

        override fun onPurchaseStart(
            stateStore: DynamicFormStateStore,
            event: EventBus<Pair<PnpProductId, String>>,
        ) {
            // no-op
        }
    }
}
