/*
 * Reports the end of a conversation to the server over gRPC and returns the resulting Conversation
 * or a UserError. The error reason is first passed through sanitizeErrorReason. A successful stop
 * therefore sends an empty reason, and a failed one sends UNKNOWN when blank or at most 255
 * characters.
 */
package com.valnezo.pnp.network.perso.conversation

import com.natpryce.Result
import com.valnezo.pnp.ConversationId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.conversation.StopConversation
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import java.time.Instant
import ugm.sdk.pnp.talk_with_santa.v2.Conversation
import ugm.sdk.pnp.talk_with_santa.v2.Message
import ugm.sdk.pnp.talk_with_santa.v2.RealtimeTokenUsage
import ugm.sdk.pnp.talk_with_santa.v2.StopConversationRequest

class StopConversationImpl(private val executor: WireGrpcExecutor) : StopConversation {
    override suspend fun invoke(
        conversationId: ConversationId,
        isSuccess: Boolean,
        messages: List<Message>,
        errorReason: String,
        endedAt: Instant,
        realtimeUsage: RealtimeTokenUsage?,
        realtimeModel: String
    ): Result<Conversation, UserError> {
                // ended_at is rebuilt from endedAt's epoch seconds and nanosecond part, giving the
                // same instant. realtimeUsage may be null and is forwarded unchanged, as are
                // messages and realtimeModel.
                return executor.execute(
                    grpcCallFactory = { executor.serviceClients.talkWithSantaService.StopConversation() },
                    request = StopConversationRequest(
                        conversation_id = conversationId.value,
                        is_success = isSuccess,
                        error_reason = sanitizeErrorReason(isSuccess, errorReason),
                        messages = messages,
                        ended_at = Instant.ofEpochSecond(endedAt.epochSecond, endedAt.nano.toLong()),
                        realtime_usage = realtimeUsage,
                        realtime_model = realtimeModel
                    ),
                    mapper = { it },
                    name = "StopConversation"
                )
    }
}
