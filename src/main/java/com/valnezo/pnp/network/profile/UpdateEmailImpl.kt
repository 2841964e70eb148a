/*
 * Sends a ChangeEmail gRPC request carrying the given address through the authenticated executor.
 * The caller gets Unit on success or a UserError. INVALID_ARGUMENT is the only status code passed
 * as expected for this call.
 */
package com.valnezo.pnp.network.profile

import com.natpryce.Result
import com.valnezo.pnp.Email
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.UpdateEmail
import com.valnezo.pnp.network.AuthenticatedExecutor
import com.valnezo.pnp.network.execute
import io.grpc.Status
import ugm.sdk.pnp.user.v1.UserProto
import ugm.sdk.pnp.user.v1.UserServiceGrpc

internal class UpdateEmailImpl(
    private val executor: AuthenticatedExecutor,
) : UpdateEmail {
    override suspend fun invoke(email: Email): Result<Unit, UserError> {
        // The request holds only the email's raw value; no mapper is passed to execute.
        return executor.execute(
            request = {
                UserServiceGrpc.newFutureStub(it)
                    .changeEmail(
                        UserProto.ChangeEmailRequest.newBuilder()
                            .setEmail(email.value)
                            .build()
                    )
            },
            expectedErrors = setOf(Status.Code.INVALID_ARGUMENT),
            name = "ChangeEmail",
        )
    }
}
