/*
 * Confirms a user's email address by sending the confirmation token to the user service, and
 * returns Unit on success.
 */
package com.valnezo.pnp.network.profile

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.ConfirmUserEmail
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.user.v1.ConfirmUserEmailRequest

class ConfirmUserEmailImpl(private val executor: WireGrpcExecutor) : ConfirmUserEmail {
    /**
     * 3 and 5 are the gRPC status codes INVALID_ARGUMENT and NOT_FOUND. They are handed to the
     * executor as expectedErrors for this call only.
     */
    companion object {
        private const val INVALID_ARGUMENT = 3
        private const val NOT_FOUND = 5
    }

    override suspend fun invoke(token: String): Result<Unit, UserError> =
        executor.execute(
            { executor.serviceClients.userService.ConfirmUserEmail() },
            ConfirmUserEmailRequest(email_confirmation_token = token),
            mapper = {},
            expectedErrors = setOf(INVALID_ARGUMENT, NOT_FOUND),
            name = "ConfirmUserEmail"
        )
}
