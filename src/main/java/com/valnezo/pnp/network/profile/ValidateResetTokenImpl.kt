/*
 * Checks a reset token with the authentication service over gRPC and turns the outcome into a
 * ValidateResetTokenResponse. invoke gives the AuthenticatedExecutor three lambdas: request sends
 * the call on the channel it is handed, the mapper ignores the empty reply and reports
 * CurrentTokenSuccess, and recover passes failure codes to mapError. The executor call runs inside
 * nonCancellableTask.run, and invoke returns whatever that run returns.
 */
package com.valnezo.pnp.network.profile

import com.google.common.util.concurrent.ListenableFuture
import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.ValidateResetToken
import com.valnezo.pnp.data.profile.ValidateResetTokenResponse
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import io.grpc.Status
import ugm.sdk.pnp.user.v1.AuthProto
import ugm.sdk.pnp.user.v1.AuthServiceGrpc

class ValidateResetTokenImpl(private val executor: AuthenticatedExecutor,
                                private val nonCancellableTask: NonCancellableTask) : ValidateResetToken {
    override suspend fun invoke(token: Token): Result<ValidateResetTokenResponse, UserError> {
        return nonCancellableTask.run {
            executor.execute(
                request = { channel ->
                    request(channel, token)
                },
                mapper = {
                    ValidateResetTokenResponse.CurrentTokenSuccess
                },
                recover = { code ->
                    mapError(code)
                },
                name = "ValidateResetToken",
            )
        }
    }

    private fun request(
        channel: Channel,
        token: Token,
    ): ListenableFuture<Empty> {
        // A new future stub is built on every call from the channel the executor supplies, so no
        // stub is kept between calls.
        val stub = AuthServiceGrpc.newFutureStub(channel)
        val request = AuthProto.ValidateResetTokenRequest.newBuilder()
            .setResetToken(token.value)
            .build()

        return stub.validateResetToken(request)
    }

    /**
     * Only NOT_FOUND becomes CurrentTokenInvalid; every other status code yields null, so a code
     * such as PERMISSION_DENIED gets no token-specific response from this mapper.
     */
    private fun mapError(code: Status.Code): ValidateResetTokenResponse.CurrentTokenInvalid? {
        when (code) {
            Status.Code.NOT_FOUND -> {
                return ValidateResetTokenResponse.CurrentTokenInvalid
            }
            else -> {}
        }
        return null
    }

}
