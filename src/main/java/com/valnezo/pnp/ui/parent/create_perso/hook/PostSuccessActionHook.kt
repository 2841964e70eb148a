/*
 * Forwards the action from a successful send result to its event bus subscribers.
 */
package com.valnezo.pnp.ui.parent.create_perso.hook

import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.parent.create_perso.OnSentAction

class PostSuccessActionHook() : AfterSendHook {
    override val eventBus: EventBus<OnSentAction> = EventBus<OnSentAction>()

    override fun onResult(result: Result<OnSentAction, UserError>) {
        // A Failure result carries no action, so nothing is posted.
        if (result is Success) {
            eventBus.postEvent(result.value)
        }
    }
}
