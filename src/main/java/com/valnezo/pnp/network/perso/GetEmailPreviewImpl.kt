/*
 * Requests the email templates for one perso item and returns an EmailContentDto. The DTO is built
 * from the response's otherEmailTemplate and recipientTemplate, passed in that order. The request
 * carries the item's id converted with toInt(), and the call goes through the authenticated
 * executor under the name "GetEmailTemplates".
 */
package com.valnezo.pnp.network.perso

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.email.EmailContentDto
import com.valnezo.pnp.data.perso.email.GetEmailPreview
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

class GetEmailPreviewImpl(
    private val executor: AuthenticatedExecutor
) : GetEmailPreview {
    override suspend fun invoke(id: PersoId): Result<EmailContentDto, UserError> =
        executor.execute(
            request = { request(it, id) },
            mapper = { response -> EmailContentDto(response.otherEmailTemplate, response.recipientTemplate) },
            name = "GetEmailTemplates"
        )

    private fun request(
        channel: Channel,
        id: PersoId
    ): ListenableFuture<PersoItemProto.GetEmailTemplatesResponse> {
        return PersoItemServiceGrpc.newFutureStub(channel).getEmailTemplates(
            PersoItemProto.GetEmailTemplatesRequest.newBuilder()
                .setPersoItemId(id.value.toInt())
                .build()
        )
    }
}
