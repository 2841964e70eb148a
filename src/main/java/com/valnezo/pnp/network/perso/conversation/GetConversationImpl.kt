/*
 * Loads one conversation by id over gRPC, returning the Conversation message unchanged or a
 * UserError.
 */
package com.valnezo.pnp.network.perso.conversation

import com.natpryce.Result
import com.valnezo.pnp.ConversationId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.conversation.GetConversation
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.talk_with_santa.v2.Conversation
import ugm.sdk.pnp.talk_with_santa.v2.GetConversationRequest

class GetConversationImpl(private val executor: WireGrpcExecutor) : GetConversation {
    override suspend fun invoke(id: ConversationId): Result<Conversation, UserError> {
                // The ConversationId wrapper is unwrapped to its value for conversation_id. The
                // identity mapper passes the server's Conversation straight through, and the name
                // string labels this call for the executor.
                return executor.execute(
                    grpcCallFactory = { executor.serviceClients.talkWithSantaService.GetConversation() },
                    request = GetConversationRequest(conversation_id = id.value),
                    mapper = { it },
                    name = "GetConversation"
                )
    }
}
