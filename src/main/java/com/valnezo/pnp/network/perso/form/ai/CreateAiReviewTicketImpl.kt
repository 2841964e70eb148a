/*
 * Files a customer-support ticket in the "ai" category that pairs the user's review text with the
 * AI prompt, sends it through the shared gRPC executor and maps any successful reply to Unit.
 */
package com.valnezo.pnp.network.perso.form.ai

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.form.ai.CreateAiReviewTicket
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import java.util.UUID
import ugm.sdk.pnp.customer_support.v1.CreateTicketRequest

class CreateAiReviewTicketImpl(private val executor: WireGrpcExecutor) : CreateAiReviewTicket {

    /**
     * A fresh random idempotency key is made on every call, so two invocations with identical text
     * still carry different keys.
     */
    override suspend fun invoke(reviewMessage: String, aiPrompt: String): Result<Unit, UserError> =
        executor.execute(
            { executor.serviceClients.reportingService.CreateTicket() },
            CreateTicketRequest(
                category = "ai",
                user_input = reviewMessage,
                system_input = aiPrompt,
                idempotency_key = UUID.randomUUID().toString()
            ),
            mapper = {},
            name = "CreateAiReviewTicket",
        )
}
