/*
 * Submits a recipient's name with a file id as a suggested name pronunciation over gRPC. The call
 * runs through the AuthenticatedExecutor rather than the anonymous executor used for lookups. The
 * request lambda builds the SubmitSuggestedNameRequest on the channel the executor supplies.
 */
package com.valnezo.pnp.network.pronunciation

import com.natpryce.Result
import com.valnezo.pnp.FileId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.pronunciation.SubmitNewNamePronunciationRequest
import com.valnezo.pnp.network.AuthenticatedExecutor
import ugm.sdk.pnp.form.v1.SuggestedNameServiceGrpc
import ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest

class SubmitNewNamePronunciationRequestImpl(
    private val executor: AuthenticatedExecutor
) : SubmitNewNamePronunciationRequest {
    /**
     * The empty mapper drops the response and yields Unit, so callers learn only success or a
     * UserError. Name and file id are unwrapped from their value types and always set, while
     * locale is added only when it is non-null.
     */
    override suspend operator fun invoke(
        name: RecipientName,
        id: FileId,
        locale: String?
    ): Result<Unit, UserError> =
        executor.execute(
            request = { channel ->
                SuggestedNameServiceGrpc.newFutureStub(channel)
                    .submitSuggestedName(
                        if (locale == null)
                            SubmitSuggestedNameRequest.newBuilder()
                                .setName(name.value)
                                .setFileId(id.value)
                                .build()
                        else
                            SubmitSuggestedNameRequest.newBuilder()
                                .setName(name.value)
                                .setFileId(id.value)
                                .setLocale(locale)
                                .build()
                    )
            },
            mapper = { },
            name = "SubmitSuggestedName"
        )
}
