/*
 * Suspending operator lookup that loads a Conversation by its ConversationId, or yields a
 * UserError on failure.
 */
package com.valnezo.pnp.data.perso.conversation

import com.natpryce.Result
import com.valnezo.pnp.ConversationId
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.talk_with_santa.v2.Conversation

interface GetConversation {
    suspend operator fun invoke(id: ConversationId): Result<Conversation, UserError>
}
