/*
 * Submits a rating, with an optional comment, for a support chat and reports only success as Unit
 * or a UserError.
 */
package com.valnezo.pnp.network.chatbot

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.chatbot.SubmitChatRating
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import java.util.UUID
import ugm.sdk.pnp.customer_support.v1.SubmitChatRatingRequest

class SubmitChatRatingImpl(
    private val wireGrpcExecutor: WireGrpcExecutor
) : SubmitChatRating {

    override suspend fun invoke(
        chatId: String,
        rating: Int,
        comment: String?
    ): Result<Unit, UserError> {
        return wireGrpcExecutor.execute(
            {
                wireGrpcExecutor.serviceClients.supportChatService.SubmitChatRating()
            },
            SubmitChatRatingRequest(chatId, rating, comment, UUID.randomUUID().toString()),
            { },
            name = "SubmitChatRating",
        )
    }

}
