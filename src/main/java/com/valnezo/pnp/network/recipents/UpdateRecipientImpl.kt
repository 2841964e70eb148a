/*
 * Sends a recipient's edited form fields to the remote recipient service through the authenticated
 * executor, then writes the recipient the server returns into the local database. The request
 * lambda builds a gRPC future-stub call on the channel the executor supplies, and the mapper
 * receives the reply. The local row is filled from the server's answer, not from the submitted
 * form.
 */
package com.valnezo.pnp.network.recipents

import com.valnezo.pnp.Database
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.recipient.UpdateRecipient
import com.valnezo.pnp.getImageUrl
import com.valnezo.pnp.network.AuthenticatedExecutor
import com.valnezo.pnp.toLocalDate
import ugm.sdk.pnp.common.v1.UrlFragment
import ugm.sdk.pnp.recipient.v1.RecipientProto
import ugm.sdk.pnp.recipient.v1.RecipientServiceGrpc

/**
 * Keeps no state beyond the executor and database, so each invoke runs one request and one local
 * update.
 */
class UpdateRecipientImpl(
    private val executor: AuthenticatedExecutor,
    private val database: Database
) :
    UpdateRecipient {
    /**
     * The request carries the id as an Int, so id.value is narrowed here. The local row is then
     * matched by the id the server returns, widened back to Long. An unset (null) form value is
     * sent empty.
     */
    override suspend operator fun invoke(formState: Map<String, String?>, id: RecipientId) =
        executor.execute(
            request = { channel ->
                RecipientServiceGrpc.newFutureStub(channel)
                    .updateRecipient(
                        RecipientProto.UpdateRecipientRequest.newBuilder().setId(id.value.toInt())
                            .putAllData(formState.mapValues { it.value.orEmpty() }).build()
                    )
            },
            mapper = { recipient ->
                database.recipientQueries.updateRecipient(
                    name = RecipientName(recipient.name),
                    picture = if (recipient.hasImageUrlFragment()) {
                        // The fragment message is serialized to bytes and decoded again with the
                        // UrlFragment adapter, which supplies getImageUrl.
                        UrlFragment.ADAPTER.decode(recipient.imageUrlFragment.toByteArray())
                            .getImageUrl()
                    } else {
                        // Without a fragment, null is passed as the picture, as for a missing
                        // birth date.
                        null
                    },
                    birthdayVideoAllowed = recipient.createBirthdayVideo,
                    birthday = if (recipient.hasBirthDate()) recipient.birthDate.toLocalDate() else null,
                    RecipientId(recipient.id.toLong()),
                )
            },
            name = "UpdateRecipient"
        )
}
