/*
 * Holds the form send until the anonymous-user flow reports a user who is not anonymous. Each
 * anonymous value first posts NavigateToAuthentication. The owner, state and user actions are not
 * used.
 */
package com.valnezo.pnp.ui.forms.hook

import com.valnezo.pnp.data.profile.ObserveIsAnonymousUser
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.forms.CreatePersoFormStateOwner
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class RequirePnpUserHook(
    private val observeIsAnonymousUser: ObserveIsAnonymousUser
) : BeforeSendHook {
    override val eventBus = EventBus<BeforeSendHook.Event>()
    override val isPartOfSubmitProcess: Boolean = true

    // Suspends until the user is not anonymous, asking for authentication while they are.
    override suspend fun onBeforeSend(owner: CreatePersoFormStateOwner, state: CreatePersoViewState) {
        observeIsAnonymousUser()
            .onEach {
                // A null value does not count as anonymous, so it posts no event.
                if (it?.isAnonymous == true) {
                    eventBus.postEvent(BeforeSendHook.Event.NavigateToAuthentication)
                }
            }
            .filter { it?.isAnonymous != true }
            .first()
    }

    override fun onUserAction(action: BeforeSendHook.UserAction) {

    }
}
