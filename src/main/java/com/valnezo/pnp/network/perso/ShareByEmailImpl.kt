/*
 * Emails a perso item to one or more addresses through the gRPC SendEmail call. `invoke` maps the
 * app's ShareEmailType to the protocol's request type and lets `request` build the message from
 * the id, type and addresses. It runs the call through the authenticated executor inside
 * `nonCancellableTask.run`. A reply becomes OK, and two gRPC status codes become INVALID_ADDRESS.
 */
package com.valnezo.pnp.network.perso

import com.google.common.util.concurrent.ListenableFuture
import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.Email
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.email.ShareByEmail
import com.valnezo.pnp.data.perso.email.ShareEmailType
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import io.grpc.Status
import ugm.sdk.pnp.perso_item.v1.PersoItemProto.SendEmailRequest
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

internal class ShareByEmailImpl(
    private val executor: AuthenticatedExecutor,
    private val nonCancellableTask: NonCancellableTask) : ShareByEmail {

    /**
     * Each Email is wrapped in its own SendEmailRequest.Email entry, in collection order. An empty
     * collection gives a request with no addresses.
     */
    fun request(channel: Channel, emails: Collection<Email>, id: PersoId, type: SendEmailRequest.Type): ListenableFuture<Empty> =
        PersoItemServiceGrpc.newFutureStub(channel).sendEmail(
            SendEmailRequest.newBuilder()
                .setPersoItemId(id.value.toInt())
                .setType(type)
                .addAllEmails(
                    emails
                        .map { email ->
                            SendEmailRequest.Email.newBuilder()
                                .setEmail(email.value)
                                .build()
                        }
                )
                .build()
        )

    override suspend fun invoke(
        id: PersoId,
        emails: Collection<Email>,
        type: ShareEmailType
    ): Result<ShareByEmail.Result, UserError>  = nonCancellableTask.run {
        // The `when` over type has no else branch, so a new ShareEmailType value will not compile
        // until it gets a mapping here.
        executor.execute(
            request = { channel ->
                request(channel, emails, id, type = when(type) {
                    // A GROWN_UP share is sent with the OTHER_EMAIL request type.
                    ShareEmailType.GROWN_UP -> SendEmailRequest.Type.OTHER_EMAIL
                    // A KID share is sent with the RECIPIENT request type.
                    ShareEmailType.KID -> SendEmailRequest.Type.RECIPIENT
                })
            },
            { ShareByEmail.Result.OK },
            recover = { status ->
                when(status) {
                    // Only UNKNOWN and INVALID_ARGUMENT become INVALID_ADDRESS; every other code
                    // yields null from recover.
                    Status.Code.UNKNOWN, Status.Code.INVALID_ARGUMENT -> ShareByEmail.Result.INVALID_ADDRESS
                    else -> null
                }
            },
            name = "SendEmail"
        )
    }
}
