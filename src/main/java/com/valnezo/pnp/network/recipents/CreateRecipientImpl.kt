/*
 * Creates a recipient on the server by sending the form fields in a gRPC createRecipient call
 * through the authenticated executor, then turns the returned recipient into a RecipientDto. That
 * conversion reads the stored config row and profile row from the local database, and executeAsOne
 * expects exactly one row in each.
 */
package com.valnezo.pnp.network.recipents

import com.natpryce.Result
import com.valnezo.pnp.Database
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.data.recipient.RecipientDto
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Status
import ugm.sdk.pnp.recipient.v1.RecipientProto
import ugm.sdk.pnp.recipient.v1.RecipientServiceGrpc

class CreateRecipientImpl(private val executor: AuthenticatedExecutor, private val database: Database) :
    CreateRecipient {
    /**
     * INVALID_ARGUMENT is listed as an expected error, so rejected form fields come back through
     * the Result. An unset (null) form value is sent empty.
     */
    override suspend fun invoke(formState: Map<String, String?>): Result<RecipientDto, UserError> =
        executor.execute({ channel ->
            RecipientServiceGrpc.newFutureStub(channel).createRecipient(
                RecipientProto.CreateRecipientRequest.newBuilder().putAllData(formState.mapValues { it.value.orEmpty() }).build()
            )
        }, { recipient ->
            val config = database.configQueries.selectConfig().executeAsOne()
            // The profile must already hold a user id, because it becomes a segment of the
            // recipient's certificate URL.
            val profile = database.profileQueries.selectProfile().executeAsOne()
            recipient.mapToDto(
                config.environment,
                config.certificateName,
                profile.user_id!!.value
            )
        }, expectedErrors = setOf(Status.Code.INVALID_ARGUMENT), name = "CreateRecipient")
}
