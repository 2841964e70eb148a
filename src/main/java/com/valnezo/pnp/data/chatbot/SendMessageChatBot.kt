/*
 * Sends one message into the support chat named by chatId and returns the send response or a
 * UserError.
 */
package com.valnezo.pnp.data.chatbot

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.customer_support.v1.SendSupportChatMessageResponse

interface SendMessageChatBot {
    suspend operator fun invoke(chatId: String, message: String): Result<SendSupportChatMessageResponse, UserError>
}
