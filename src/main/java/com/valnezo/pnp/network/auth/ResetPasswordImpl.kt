/*
 * Asks the auth service to reset the password for an email address, sending the request through
 * the authenticated executor.
 */
package com.valnezo.pnp.network.auth

import com.natpryce.Result
import com.valnezo.pnp.Email
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.ResetPassword
import com.valnezo.pnp.network.AuthenticatedExecutor
import ugm.sdk.pnp.user.v1.AuthProto
import ugm.sdk.pnp.user.v1.AuthServiceGrpc

internal class ResetPasswordImpl(private val executor: AuthenticatedExecutor) : ResetPassword {
    /**
     * The empty mapper discards the response, so a success yields Unit and an error comes back as
     * a UserError failure.
     */
    override suspend operator fun invoke(email: Email): Result<Unit, UserError> = executor.execute(
        request = {
            AuthServiceGrpc.newFutureStub(it)
                .resetPassword(
                    AuthProto.ResetPasswordRequest.newBuilder()
                        .setEmail(email.value)
                        .build(),
                )
        },
        mapper = {},
        name = "ResetPassword",
    )
}
