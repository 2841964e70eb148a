/*
 * Exchanges a refresh token for a new pair of tokens over gRPC. The call goes through the
 * anonymous executor, which hands a channel to the request builder and passes the AuthResponse to
 * the mapper. The mapper turns the response's bearer and refresh strings into the returned
 * TokensDto.
 */
package com.valnezo.pnp.network.auth

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.RefreshTokenRequest
import com.valnezo.pnp.data.auth.TokensDto
import com.valnezo.pnp.network.AnonymousExecutor
import io.grpc.Channel
import ugm.sdk.pnp.user.v1.AuthProto
import ugm.sdk.pnp.user.v1.AuthServiceGrpc

internal class RefreshTokenRequestImpl(private val executor: AnonymousExecutor) : RefreshTokenRequest {
    override suspend fun invoke(refreshToken: Token): Result<TokensDto, UserError> = executor.execute(
        request = { channel -> request(channel, refreshToken) },
        mapper = {
            TokensDto(
                token = Token(it.bearerToken),
                refreshToken = Token(it.refreshToken),
            )
        },
        name = "RefreshToken",
    )

    /**
     * Builds a future stub on the given channel and sends an AuthRequest of type REFRESH_TOKEN
     * that carries the raw token value.
     */
    private fun request(channel: Channel, token: Token): ListenableFuture<AuthProto.AuthResponse> =
        AuthServiceGrpc.newFutureStub(channel)
            .authenticate(
                AuthProto.AuthRequest.newBuilder()
                    .setType(AuthProto.AuthRequest.Type.REFRESH_TOKEN)
                    .setRefreshToken(token.value)
                    .build(),
            )
}
