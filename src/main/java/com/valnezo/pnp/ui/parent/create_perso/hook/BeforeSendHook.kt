package com.valnezo.pnp.ui.parent.create_perso.hook

import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFormStateOwner
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewState

interface BeforeSendHook {
    val isPartOfSubmitProcess: Boolean

    //if some (blocking) process is needed before sending, return when ready to send
    //can return without doing anything to send immediately
    suspend fun onBeforeSend(owner: CreatePersoFormStateOwner, state: CreatePersoViewState)

    val eventBus: EventBus<Event>

    /**
     * Events a hook posts to ask the screen to navigate, warn or show an error.
     */
    sealed class Event {
        object NavigateToAuthentication : Event()
        data class WarnWillConsumeToken(val productName: String): Event()
        data class ShowError(val error: UserError): Event()
    }

    sealed class UserAction {
        object ConsumeTokenConfirmed : UserAction()
    }

    /**
     * Delivers the user's answer to an event this hook posted, such as confirming the token
     * warning.
     */
    fun onUserAction(action: UserAction)

}
