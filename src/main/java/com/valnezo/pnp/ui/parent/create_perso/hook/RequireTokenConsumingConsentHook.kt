/*
 * Holds sending until the user agrees to spend a token. It posts a warning with the store product
 * name, then suspends until ConsumeTokenConfirmed arrives through onUserAction. Consent is kept in
 * a state flow, so later sends on the same instance pass straight through.
 */
package com.valnezo.pnp.ui.parent.create_perso.hook

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.store.GetStoreProductName
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFormStateOwner
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class RequireTokenConsumingConsentHook(
    private val getStoreProductName: GetStoreProductName,
    private val scenarioId: ScenarioId,
) : BeforeSendHook {

    override val eventBus: EventBus<BeforeSendHook.Event> = EventBus()

    /**
     * This class never resets it, so one confirmation covers every later onBeforeSend call.
     */
    private val confirmed = MutableStateFlow(false)

    override val isPartOfSubmitProcess: Boolean = true

    suspend fun Flow<Boolean>.awaitTrue() {
        first { it }
    }

    override suspend fun onBeforeSend(owner: CreatePersoFormStateOwner, state: CreatePersoViewState) {
        if(confirmed.value) return //already confirmed

        val productName = getStoreProductName(scenarioId)
        eventBus.postEvent(BeforeSendHook.Event.WarnWillConsumeToken(productName.orEmpty()))
        // Returns at once if the confirmation already arrived, because a StateFlow hands its
        // current value to first.
        confirmed.awaitTrue() //will suspend if not confirmed
    }

    override fun onUserAction(action: BeforeSendHook.UserAction) {
        when(action) {
            is BeforeSendHook.UserAction.ConsumeTokenConfirmed -> confirmed.value = true
        }
    }
}
