/*
 * Turns email or provider-token sign-in into a TokensDto, and provider-token registration into
 * Unit, over gRPC. Each public overload builds a protobuf request and hands it to a private
 * sender. Sign-in goes through the anonymous executor to AuthService.authenticate, and
 * registration goes through the authenticated executor to UserService.registerUser. Both senders
 * check the companion's isPending flag, so a call made while another is in flight fails at once
 * rather than waiting.
 */
package com.valnezo.pnp.network.auth

import com.natpryce.Failure
import com.natpryce.Result
import com.valnezo.pnp.AuthServiceToken
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.ServiceType
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.GetTokens
import com.valnezo.pnp.data.auth.TokensDto
import com.valnezo.pnp.network.AnonymousExecutor
import com.valnezo.pnp.network.AuthenticatedExecutor
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import ugm.sdk.pnp.user.v1.AuthProto.AuthRequest
import ugm.sdk.pnp.user.v1.AuthServiceGrpc
import ugm.sdk.pnp.user.v1.UserProto.RegisterFirebaseAuth
import ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest
import ugm.sdk.pnp.user.v1.UserServiceGrpc

internal class GetTokensImpl(
    private val executor: AnonymousExecutor,
    private val authenticatedExecutor: AuthenticatedExecutor
) : GetTokens {
    companion object {
        // Shared by all instances so that only one auth request runs at a time
        val isPending = AtomicBoolean(false)
    }

    /**
     * Email sign-in puts the raw email and password values into the EMAIL variant of AuthRequest.
     */
    override suspend fun invoke(email: Email, password: Password): Result<TokensDto, UserError> {
        val request = AuthRequest.newBuilder()
            .setType(AuthRequest.Type.EMAIL)
            .setEmailAuth(
                AuthRequest.EmailAuth.newBuilder()
                    .setEmail(email.value)
                    .setPassword(password.value)
                    .build(),
            )
            .build()
        return invoke(request)
    }

    override suspend fun invoke(
        type: ServiceType,
        token: AuthServiceToken
    ): Result<TokensDto, UserError> {
        val request = AuthRequest.newBuilder()
            .setType(AuthRequest.Type.PROVIDER)
            .setProviderAuth(
                AuthRequest.ProviderAuth.newBuilder()
                    .setType(
                        when (type) {
                            ServiceType.GOOGLE -> AuthRequest.ProviderAuth.Type.FIREBASE
                            ServiceType.HUAWEI -> AuthRequest.ProviderAuth.Type.HMS
                            ServiceType.AMAZON -> AuthRequest.ProviderAuth.Type.FIREBASE
                        },
                    )
                    .setIdentityToken(token.value)
                    .build(),
            )
            .build()
        return invoke(request)
    }

    override suspend fun invoke(
        type: ServiceType,
        token: AuthServiceToken,
        firstName: String
    ): Result<Unit, UserError> {
        // Registration always uses the FIREBASE auth type with the given token, and it succeeds
        // with Unit rather than tokens.
        val request = RegisterUserRequest.newBuilder()
            .setFirstName(firstName)
            .setType(RegisterUserRequest.AuthType.FIREBASE)
            .setFirebaseAuth(
                RegisterFirebaseAuth.newBuilder()
                    .setToken(token.value).build()
            )
            .build()

        return invoke(request)
    }


    private suspend fun invoke(request: AuthRequest): Result<TokensDto, UserError> {
        // getAndSet swaps in true and returns the old value atomically, so only one caller can
        // move the flag from false to true; a caller that sees true returns a Failure without
        // touching the flag, leaving it for the running call to clear.
        if (isPending.getAndSet(true)) {
            val e = IllegalStateException("Request is already pending")
            Timber.e(e) { "Failed to authenticate by Firebase." }
            return Failure(UserError.RequestError(""))
        }
        return try {
            executor.execute(
                { channel ->
                    AuthServiceGrpc.newFutureStub(channel)
                        .authenticate(request)
                },
                { response -> response.tokensDto() },
                name = "authenticate",
            )
        } finally {
            // This runs on success, failure, exception or cancellation; without it the flag would
            // stay true and every later call would fail.
            isPending.set(false)
        }
    }

    private suspend fun invoke(request: RegisterUserRequest): Result<Unit, UserError> {
        // This is the same flag as on the sign-in path, so a pending registration also blocks
        // sign-in, and the reverse.
        if (isPending.getAndSet(true)) {
            val e = IllegalStateException("Request is already pending")
            Timber.e(e) { "Failed to authenticate by Firebase." }
            return Failure(UserError.RequestError(""))
        }
        return try {
            authenticatedExecutor.execute(
                { channel ->
                    UserServiceGrpc.newFutureStub(channel)
                        .registerUser(request)
                },
                { },
                name = "authenticate",
            )
        } finally {
            isPending.set(false)
        }
    }
}
