/*
 * Republishes the action from a successful send on this hook's own event bus, so observers can
 * respond to it.
 */
package com.valnezo.pnp.ui.forms.hook

import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.forms.OnSentAction

class PostSuccessActionHook : AfterSendHook {
    override val eventBus = EventBus<OnSentAction>()
    override fun onResult(result: Result<OnSentAction, UserError>) {
        // Failed results post nothing and are dropped silently.
        when (result) {
            is Success -> {
                eventBus.postEvent(result.value)
            }

            else -> Unit
        }
    }
}
