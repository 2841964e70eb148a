/*
 * Holds sending until the user is logged in, asking to navigate to authentication whenever the
 * observed login state is false.
 */
package com.valnezo.pnp.ui.parent.create_perso.hook

import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFormStateOwner
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class RequireLoginHook(
    private val isUserLoggedIn: ObserveIsUserLoggedIn,
) : BeforeSendHook {
    override val isPartOfSubmitProcess: Boolean = false
    override val eventBus: EventBus<BeforeSendHook.Event> = EventBus()

    override suspend fun onBeforeSend(owner: CreatePersoFormStateOwner, state: CreatePersoViewState) {
        // Suspends until the first true emission, and each false before it posts a navigation
        // event. For example, the sequence false, false, true posts two events and then returns.
        isUserLoggedIn()
            .onEach {
                if (!it) {
                    eventBus.postEvent(BeforeSendHook.Event.NavigateToAuthentication)
                }
            }
            .filter { it }
            .first()
    }


    /**
     * No user action affects this hook.
     */
    override fun onUserAction(action: BeforeSendHook.UserAction) {
    }
}
