/*
 * Subscribes an email address with a gRPC call made by the authenticated executor. The whole
 * execute call runs inside `nonCancellableTask.run`, and its result is what `invoke` returns. The
 * reply's content is never read, so success is `Unit` and failure is a `UserError`.
 */
package com.valnezo.pnp.network.store

import com.natpryce.Result
import com.valnezo.pnp.Email
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.store.SubscribeEmail
import com.valnezo.pnp.network.AuthenticatedExecutor
import ugm.sdk.pnp.user.v1.EmailProto
import ugm.sdk.pnp.user.v1.EmailServiceGrpc

class SubscribeEmailImpl(
    private val executor: AuthenticatedExecutor,
    private val nonCancellableTask: NonCancellableTask
) : SubscribeEmail {
    override suspend fun invoke(email: Email): Result<Unit, UserError> = nonCancellableTask.run {
        executor.execute(
            {
                // A new stub is built on the channel passed in, and the email is sent as its raw
                // value.
                EmailServiceGrpc.newFutureStub(it).subscribeEmail(
                    EmailProto.SubscribeEmailRequest
                        .newBuilder()
                        .setEmail(email.value)
                        .build()
                )
            },
            { Unit },
            name = "SubscribeEmail"
        )
    }
}
