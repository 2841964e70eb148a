/*
 * Creates user accounts through the user service over gRPC in three ways: an anonymous account
 * with no data, a new account from an email, first name and password, and an email registration
 * sent over an authenticated call. Each invoke pairs a request builder with a mapper, passes both
 * to an executor, and lists INVALID_ARGUMENT as an expected error code. The first two use
 * AnonymousExecutor and map a CreateUserResponse to a pair of tokens and profile. The third uses
 * AuthenticatedExecutor and maps the returned User to a profile alone.
 */
package com.valnezo.pnp.network.auth

import com.google.common.util.concurrent.ListenableFuture
import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.CreateAccount
import com.valnezo.pnp.data.auth.TokensDto
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.network.AnonymousExecutor
import com.valnezo.pnp.network.AuthenticatedExecutor
import com.valnezo.pnp.network.profile.toDto
import io.grpc.Channel
import io.grpc.Status
import ugm.sdk.pnp.user.v1.UserProto
import ugm.sdk.pnp.user.v1.UserServiceGrpc

internal class CreateAccountImpl(
    private val executor: AnonymousExecutor,
    private val authenticatedExecutor: AuthenticatedExecutor
) : CreateAccount {
    /**
     * Sends an empty message, so the server receives no email, name or password for this account.
     */
    override suspend fun invoke(): Result<Pair<TokensDto, ProfileDto>, UserError> {
        return executor.execute(
            request = { request(it) },
            mapper = { response -> response.authResponse.tokensDto() to response.user.toDto() },
            expectedErrors = setOf(Status.Code.INVALID_ARGUMENT),
            name = "CreateUser"
        )
    }

    override suspend fun invoke(
        email: Email,
        name: UserName,
        password: Password
    ): Result<Pair<TokensDto, ProfileDto>, UserError> {
        return executor.execute(
            request = { request(it, email, name, password) },
            mapper = { response -> response.authResponse.tokensDto() to response.user.toDto() },
            expectedErrors = setOf(Status.Code.INVALID_ARGUMENT),
            name = "CreateUser"
        )
    }

    override suspend fun invoke(
        migrate: Boolean,
        email: Email,
        name: UserName,
        password: Password
    ): Result<ProfileDto, UserError> {
        // Runs on AuthenticatedExecutor instead of AnonymousExecutor, and the reply is a bare
        // User, so no tokens come back from this path.
        return authenticatedExecutor.execute(
            request = { requestMigrate(it, email, name, password) },
            mapper = { it.toDto() },
            expectedErrors = setOf(Status.Code.INVALID_ARGUMENT),
            name = "CreateUser"
        )
    }

    private fun request(
        channel: Channel
    ): ListenableFuture<UserProto.CreateUserResponse> {
        val stub = UserServiceGrpc.newFutureStub(channel)
        return stub.createAnonymousUser(Empty.getDefaultInstance())
    }

    private fun request(
        channel: Channel,
        email: Email,
        name: UserName,
        password: Password
    ): ListenableFuture<UserProto.CreateUserResponse> {
        val stub = UserServiceGrpc.newFutureStub(channel)
        // The user name goes into the request's first-name field.
        return stub.createUser(
            UserProto.CreateUserRequest.newBuilder()
                .setEmail(email.value)
                .setFirstName(name.value)
                .setPassword(password.value)
                .build()
        )
    }

    private fun requestMigrate(
        channel: Channel,
        email: Email,
        name: UserName,
        password: Password
    ): ListenableFuture<UserProto.User> {
        val stub = UserServiceGrpc.newFutureStub(channel)
        // The type is fixed to EMAIL, and the email and password sit inside a nested
        // RegisterEmailAuth message rather than being top-level fields as in createUser.
        return stub.registerUser(
            UserProto.RegisterUserRequest.newBuilder()
                .setFirstName(name.value)
                .setType(UserProto.RegisterUserRequest.AuthType.EMAIL)
                .setEmailAuth(
                    UserProto.RegisterEmailAuth.newBuilder()
                        .setEmail(email.value)
                        .setPassword(password.value)
                        .build()
                )
                .build()
        )
    }
}
