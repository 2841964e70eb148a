/*
 * Fetches the caller's profile with a gRPC GetUser call and turns the returned user message into a
 * ProfileDto through toDto. invoke chooses an executor based on whether a token was passed. It
 * then hands that executor a request builder and a mapper. request adds an authorization
 * interceptor to the stub only when a token is present.
 */
package com.valnezo.pnp.network.profile

import com.google.common.util.concurrent.ListenableFuture
import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.network.AnonymousExecutor
import com.valnezo.pnp.network.AuthenticatedExecutor
import com.valnezo.pnp.network.GrpcAuthorizationInterceptor
import io.grpc.Channel
import ugm.sdk.pnp.user.v1.UserProto
import ugm.sdk.pnp.user.v1.UserServiceGrpc

internal class GetProfileImpl(
    private val authenticatedExecutor: AuthenticatedExecutor,
    private val anonymousExecutor: AnonymousExecutor,
) : GetProfile {

    // A forced token goes through the anonymous executor with its own authorization interceptor
    override suspend fun invoke(token: Token?): Result<ProfileDto, UserError> {
        // With no token, the authenticated executor is used and the stub is built without any
        // extra interceptor.
        return if (token == null) {
            authenticatedExecutor
        }
        else {
            anonymousExecutor
        }.execute(
            request = {
                request(it,token)
            },
            mapper = { user ->
                user.toDto()
            },
            name = "GetProfile",
        )
    }

    private fun request(
        channel: Channel,
        token: Token?
    ): ListenableFuture<UserProto.User> {
        val stub = UserServiceGrpc.newFutureStub(channel)
        if (token!=null) {
            // The provider lambda always returns the captured token, so this single call is
            // authorized with the token the caller passed in.
            return stub
                .withInterceptors(GrpcAuthorizationInterceptor(tokenProvider = { token }))
                .getUser(Empty.getDefaultInstance())
        }
        else {
            return stub
                .getUser(Empty.getDefaultInstance())
        }
    }

}
