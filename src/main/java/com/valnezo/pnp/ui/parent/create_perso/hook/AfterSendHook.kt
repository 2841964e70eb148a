/*
 * Defines a hook that receives the form's send result and exposes an event bus of follow-up
 * actions.
 */
package com.valnezo.pnp.ui.parent.create_perso.hook

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.parent.create_perso.OnSentAction

interface AfterSendHook {
    fun onResult(result: Result<OnSentAction, UserError>)

    val eventBus: EventBus<OnSentAction>
}
