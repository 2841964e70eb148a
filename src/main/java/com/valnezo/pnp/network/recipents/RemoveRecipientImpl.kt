/*
 * Deletes a recipient on the server by id with a gRPC deleteRecipient call through the
 * authenticated executor.
 */
package com.valnezo.pnp.network.recipents

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.recipient.RemoveRecipient
import com.valnezo.pnp.network.AuthenticatedExecutor
import ugm.sdk.pnp.recipient.v1.RecipientProto
import ugm.sdk.pnp.recipient.v1.RecipientServiceGrpc

class RemoveRecipientImpl(private val executor: AuthenticatedExecutor) : RemoveRecipient {
    /**
     * The mapper ignores the response, so success yields Unit. The id goes through toInt() as in
     * the other recipient calls.
     */
    override suspend fun invoke(id: RecipientId): Result<Unit, UserError> =
        executor.execute({ channel ->
            RecipientServiceGrpc.newFutureStub(channel).deleteRecipient(
                RecipientProto.DeleteRecipientRequest.newBuilder().setId(id.value.toInt()).build()
            )
        }, { }, name = "DeleteRecipient")
}
