/*
 * Asks the user service over gRPC whether an email address is already registered, and turns the
 * answer into an AccountExistResponse. invoke gives AnonymousExecutor three functions. request
 * builds a future stub on the channel it receives and sends the email. The mapper wraps the
 * response's registered flag in AccountExistSuccess. mapError turns an INVALID_ARGUMENT status
 * into AccountExistInvalid.
 */
package com.valnezo.pnp.network.auth

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.Email
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.AccountExistResponse
import com.valnezo.pnp.data.auth.CheckAccountExist
import com.valnezo.pnp.network.AnonymousExecutor
import io.grpc.Channel
import io.grpc.Status
import ugm.sdk.pnp.user.v1.UserProto
import ugm.sdk.pnp.user.v1.UserServiceGrpc

internal class CheckAccountExistImpl(
    private val executor: AnonymousExecutor
) : CheckAccountExist {
    override suspend fun invoke(email: Email): Result<AccountExistResponse, UserError> {
        return executor.execute(
            request = { request(it, email) },
            mapper = { AccountExistResponse.AccountExistSuccess(it.registered) },
            recover = { mapError(it) },
            name = "CheckEmailRegistered"
        )
    }

    private fun request(
        channel: Channel,
        email: Email
    ): ListenableFuture<UserProto.CheckEmailRegisteredResponse> {
        val stub = UserServiceGrpc.newFutureStub(channel)
        return stub.checkEmailRegistered(
            UserProto.CheckEmailRegisteredRequest.newBuilder()
                .setEmail(email.value)
                .build()
        )
    }

    /**
     * Returns null for every status code other than INVALID_ARGUMENT; what happens to those codes
     * is left to the executor.
     */
    private fun mapError(
        code: Status.Code
    ): AccountExistResponse.AccountExistInvalid? {
        return if (code == Status.Code.INVALID_ARGUMENT) {
            AccountExistResponse.AccountExistInvalid
        } else null
    }
}
