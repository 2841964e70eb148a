/*
 * Fetches one recipient by id through the shared gRPC executor and returns the wire Recipient or a
 * UserError.
 */
package com.valnezo.pnp.network.recipents

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.recipient.FetchRecipient
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.recipient.v1.GetRecipientRequest
import ugm.sdk.pnp.recipient.v1.Recipient

internal class FetchRecipientImpl(
    private val executor: WireGrpcExecutor,
) : FetchRecipient {
    /**
     * The id's value is converted with toInt for the request. The identity mapper passes the
     * response through unchanged, and "GetRecipient" is the name the executor gets for this call.
     */
    override suspend fun invoke(recipientId: RecipientId): Result<Recipient, UserError> =
        executor.execute(
            { executor.serviceClients.recipientService.GetRecipient() },
            GetRecipientRequest(recipientId.value.toInt()),
            name = "GetRecipient",
            mapper = { response ->
                response
            }
        )
}
