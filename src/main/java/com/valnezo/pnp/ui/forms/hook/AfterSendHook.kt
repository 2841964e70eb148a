/*
 * Receives the outcome of a form send, with its own event bus for reporting the resulting action.
 */
package com.valnezo.pnp.ui.forms.hook

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.forms.OnSentAction

interface AfterSendHook {
    fun onResult(result: Result<OnSentAction, UserError>)
    val eventBus: EventBus<OnSentAction>
}
