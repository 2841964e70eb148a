/*
 * Holds form submission until the user confirms that a token will be consumed. onBeforeSend posts
 * a warning carrying the store product name, then suspends on a shared flag. onUserAction sets
 * that flag when ConsumeTokenConfirmed arrives, which resumes the waiting send. No shown code ever
 * resets the flag, so only the first send prompts.
 */
package com.valnezo.pnp.ui.forms.hook

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.store.GetStoreProductName
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.forms.CreatePersoFormStateOwner
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class RequireTokenConsumingConsentHook(
    private val getStoreProductName: GetStoreProductName,
    private val scenarioId: ScenarioId,
) : BeforeSendHook {

    override val eventBus = EventBus<BeforeSendHook.Event>()
    override val isPartOfSubmitProcess = true
    private val confirmed = MutableStateFlow(false)

    override suspend fun onBeforeSend(
        owner: CreatePersoFormStateOwner,
        state: CreatePersoViewState,
    ) {

        if (confirmed.value) return // already confirmed
        // A missing product name still posts the warning, with an empty name in place of null.
        val storeProductName = getStoreProductName(scenarioId) ?: ""
        eventBus.postEvent(BeforeSendHook.Event.WarnWillConsumeToken(storeProductName))
        confirmed.awaitTrue()
    }

    // Suspends until the flow emits true
    private suspend fun Flow<Boolean>.awaitTrue() {
        this.first { it }
    }

    /**
     * Other actions are ignored, so the send stays suspended until confirmation arrives.
     */
    override fun onUserAction(action: BeforeSendHook.UserAction) {
        if (action is BeforeSendHook.UserAction.ConsumeTokenConfirmed) {
            confirmed.value = true
        }
    }
}
