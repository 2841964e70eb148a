/*
 * Hooks for upsell behaviour on the create-perso form: one call when the view state is set up and
 * one when a purchase starts.
 */
package com.valnezo.pnp.ui.parent.create_perso

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore

import kotlinx.coroutines.CoroutineScope

interface UpsellDelegate {
    fun onInit(scope: CoroutineScope, stateStore: StateStore<CreatePersoViewState>)
    fun onPurchaseStart(stateStore: DynamicFormStateStore, event: EventBus<PnpProductId>)

    /**
     * Both hooks are empty, so the form state, the view state and the purchase event bus are left
     * untouched.
     */
    object DontForce : UpsellDelegate {
        override fun onInit(scope: CoroutineScope, stateStore: StateStore<CreatePersoViewState>) {
        }
        override fun onPurchaseStart(stateStore: DynamicFormStateStore, event: EventBus<PnpProductId>) {
        }
    }
}
