/*
 * Holds the form send until the login-state flow emits true. Each false value it sees first posts
 * NavigateToAuthentication. The owner, state and user actions are not used.
 */
package com.valnezo.pnp.ui.forms.hook

import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.forms.CreatePersoFormStateOwner
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class RequireLoginHook(
    private val isUserLoggedIn: ObserveIsUserLoggedIn,
) : BeforeSendHook {
    override val eventBus = EventBus<BeforeSendHook.Event>()
    override val isPartOfSubmitProcess: Boolean = true

    // Suspends until the user is logged in, asking for authentication while they are not.
    override suspend fun onBeforeSend(owner: CreatePersoFormStateOwner, state: CreatePersoViewState) {
        isUserLoggedIn()
            .onEach {
                // The event is posted once per false emission, so a flow that repeats false sends
                // the user to authentication again each time.
                if (!it) {
                    eventBus.postEvent(BeforeSendHook.Event.NavigateToAuthentication)
                }
            }
            .filter { it }
            .first()
    }

    override fun onUserAction(action: BeforeSendHook.UserAction) {

    }
}
