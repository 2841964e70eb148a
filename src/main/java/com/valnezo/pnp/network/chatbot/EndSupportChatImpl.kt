/*
 * Ends a support chat by sending its chat id through the shared gRPC executor, which yields either
 * Unit or a UserError.
 */
package com.valnezo.pnp.network.chatbot

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.chatbot.EndSupportChat
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.customer_support.v1.EndSupportChatRequest

class EndSupportChatImpl(
    private val wireGrpcExecutor: WireGrpcExecutor
) : EndSupportChat {
    /**
     * Success carries no data: the empty mapper turns any response into Unit, so callers learn
     * only whether the call failed.
     */
    override suspend fun invoke(chatId: String): Result<Unit, UserError> {
        return wireGrpcExecutor.execute(
            {
                wireGrpcExecutor.serviceClients.supportChatService.EndSupportChat()
            },
            EndSupportChatRequest(chat_id = chatId),
            {
                // No transformation needed - just return Unit
            },
            name = "EndSupportChat",
        )
    }
}
