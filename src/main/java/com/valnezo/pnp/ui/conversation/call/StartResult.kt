/*
 * Wraps the view model's startConversation as a suspend invokable that passes the model's own
 * persoId and returns its Result unchanged.
 */
package com.valnezo.pnp.ui.conversation.call

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.talk_with_santa.v2.StartConversationResponse

internal class StartResult(private val model: ConversationViewModel) {

    suspend operator fun invoke(
    ): Result<StartConversationResponse, UserError> {
        return model.startConversation(model.persoId)
    }
}
