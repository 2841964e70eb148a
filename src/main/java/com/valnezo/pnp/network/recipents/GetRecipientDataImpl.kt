/*
 * Fetches one recipient's stored form data by id over gRPC through the authenticated executor and
 * returns it as a plain string map. invoke hands the executor the request builder and a mapper
 * that takes the response's dataMap as it is.
 */
package com.valnezo.pnp.network.recipents

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.recipient.GetRecipientData
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.recipient.v1.RecipientProto
import ugm.sdk.pnp.recipient.v1.RecipientServiceGrpc

class GetRecipientDataImpl(private val executor: AuthenticatedExecutor) : GetRecipientData {
    override suspend fun invoke(recipientId: RecipientId): Result<Map<String, String>, UserError> =
        executor.execute({ channel ->
            request(channel, recipientId)
        }, { data ->
            data.dataMap
        }, name = "GetRecipient")

    /**
     * The Long id value is passed through toInt(), so an id outside the Int range does not reach
     * the server unchanged.
     */
    private fun request(
        channel: Channel, id: RecipientId
    ): ListenableFuture<RecipientProto.RecipientData> = RecipientServiceGrpc.newFutureStub(channel).getRecipientData(
        RecipientProto.GetRecipientRequest.newBuilder()
            .setId(id.value.toInt())
            .build(),
    )
}
