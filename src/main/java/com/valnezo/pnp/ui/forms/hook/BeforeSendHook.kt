/*
 * Defines a step that runs before a form send. It can suspend the send, and it posts navigation,
 * token-warning or error events on its bus. It also receives user actions through onUserAction.
 */
package com.valnezo.pnp.ui.forms.hook

import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.forms.CreatePersoFormStateOwner
import com.valnezo.pnp.ui.forms.CreatePersoViewState

interface BeforeSendHook {
    val eventBus: EventBus<Event>
    val isPartOfSubmitProcess : Boolean
    suspend fun onBeforeSend(owner: CreatePersoFormStateOwner, state: CreatePersoViewState)
    fun onUserAction(action: UserAction)

    sealed class Event {
        object NavigateToAuthentication : Event()
        data class WarnWillConsumeToken(val productName: String) : Event()
        data class ShowError(val error: UserError) : Event()
    }

    /**
     * The only user action so far is a confirmation object that carries no data.
     */
    sealed class UserAction {
        object ConsumeTokenConfirmed : UserAction()
    }
}
