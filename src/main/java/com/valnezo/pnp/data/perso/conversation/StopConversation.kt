/*
 * Suspending call that ends a conversation by passing its outcome, messages, error reason and end
 * time, and returns the resulting Conversation or a UserError.
 */
package com.valnezo.pnp.data.perso.conversation

import com.natpryce.Result
import com.valnezo.pnp.ConversationId
import com.valnezo.pnp.data.UserError
import java.time.Instant
import ugm.sdk.pnp.talk_with_santa.v2.Conversation
import ugm.sdk.pnp.talk_with_santa.v2.Message
import ugm.sdk.pnp.talk_with_santa.v2.RealtimeTokenUsage

interface StopConversation {
    /**
     * Callers may omit realtimeUsage and realtimeModel, which then take their defaults.
     */
    suspend fun invoke(
        conversationId: ConversationId,
        isSuccess: Boolean,
        messages: List<Message>,
        errorReason: String,
        endedAt: Instant,
        realtimeUsage: RealtimeTokenUsage? = null,
        realtimeModel: String = "",
    ): Result<Conversation, UserError>
}
