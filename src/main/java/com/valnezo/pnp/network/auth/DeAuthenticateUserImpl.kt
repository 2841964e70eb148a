/*
 * Signs the current user out by calling deauthenticate on the auth service over gRPC.
 */
package com.valnezo.pnp.network.auth

import com.google.common.util.concurrent.ListenableFuture
import com.google.protobuf.Empty
import com.valnezo.pnp.data.auth.DeAuthenticateUser
import com.valnezo.pnp.network.AnonymousExecutor
import com.valnezo.pnp.network.GrpcAuthorizationInterceptor
import io.grpc.Channel
import ugm.sdk.pnp.user.v1.AuthServiceGrpc

internal class DeAuthenticateUserImpl(
    private val executor: AnonymousExecutor,
    private val interceptor: GrpcAuthorizationInterceptor
) : DeAuthenticateUser {
    /**
     * The Result from the executor is dropped, and the mapper ignores the empty reply.
     */
    override suspend fun invoke() {
        executor.execute(
            request = { request(it) },
            mapper = { Unit },
            name = "deauthenticate"
        )
    }

    private fun request(
        channel: Channel
    ): ListenableFuture<Empty> {
        // The authorization interceptor is attached to this stub directly because the executor
        // used here is the anonymous one.
        val stub = AuthServiceGrpc.newFutureStub(channel).withInterceptors(interceptor)
        return stub.deauthenticate(Empty.getDefaultInstance())
    }
}
