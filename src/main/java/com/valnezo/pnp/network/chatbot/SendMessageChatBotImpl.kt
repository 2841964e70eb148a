/*
 * Sends one user message into the support chat named by chatId and returns the service's
 * SendSupportChatMessageResponse as is, or a UserError.
 */
package com.valnezo.pnp.network.chatbot

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.chatbot.SendMessageChatBot
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.customer_support.v1.SendSupportChatMessageRequest
import ugm.sdk.pnp.customer_support.v1.SendSupportChatMessageResponse

class SendMessageChatBotImpl(
    private val wireGrpcExecutor: WireGrpcExecutor
) : SendMessageChatBot{

    override suspend fun invoke(chatId: String, message: String): Result<SendSupportChatMessageResponse, UserError> {
        // Both fields are copied verbatim, with no validation of chatId or message.
        val request = SendSupportChatMessageRequest(
            chat_id = chatId,
            message = message
        )
        return wireGrpcExecutor.execute(
            {
                // The service method is SendMessage, while the name passed to the executor is
                // SendMessageChatBot.
                wireGrpcExecutor.serviceClients.supportChatService.SendMessage()
            },
            request,
            mapper = { response ->
                response
            },
            name = "SendMessageChatBot"
        )

    }

}
