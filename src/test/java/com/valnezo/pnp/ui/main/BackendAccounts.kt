package com.valnezo.pnp.ui.main

import com.google.protobuf.Empty
import com.valnezo.pnp.Token
import com.valnezo.pnp.network.GrpcAuthorizationInterceptor
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import io.grpc.Channel
import io.grpc.ClientInterceptors
import ugm.sdk.pnp.user.v1.AuthProto.AuthRequest
import ugm.sdk.pnp.user.v1.AuthServiceGrpc
import ugm.sdk.pnp.user.v1.UserProto
import ugm.sdk.pnp.user.v1.UserServiceGrpc

/** Accounts made on the stand-in backend as the web site or another device would, for tests that need one. */
internal object BackendAccounts {

    /** Creates an e-mail account; returns the refresh token of its session. */
    fun create(backend: StubBackend, email: String, password: String, firstName: String): String = AppStart.onBackend(backend) {
        UserServiceGrpc.newBlockingStub(it).createUser(
            UserProto.CreateUserRequest.newBuilder().setEmail(email).setPassword(password).setFirstName(firstName).build(),
        ).authResponse.refreshToken
    }

    /** Signs in with a sign-in provider's identity [subject] (an account with no e-mail and no name); returns the refresh token. */
    fun provider(backend: StubBackend, subject: String): String = AppStart.onBackend(backend) {
        AuthServiceGrpc.newBlockingStub(it).authenticate(
            AuthRequest.newBuilder().setType(AuthRequest.Type.PROVIDER)
                .setProviderAuth(AuthRequest.ProviderAuth.newBuilder().setIdentityToken(subject)).build(),
        ).refreshToken
    }

    /** The account of the session [refreshToken], as the backend holds it. */
    fun user(backend: StubBackend, refreshToken: String): UserProto.User =
        asUser(backend, refreshToken) { UserServiceGrpc.newBlockingStub(it).getUser(Empty.getDefaultInstance()) }

    /** Runs [call] on a channel to the backend signed in as the session [refreshToken]. */
    fun <T> asUser(backend: StubBackend, refreshToken: String, call: (Channel) -> T): T = AppStart.onBackend(backend) { channel ->
        val bearer = AuthServiceGrpc.newBlockingStub(channel).authenticate(
            AuthRequest.newBuilder().setType(AuthRequest.Type.REFRESH_TOKEN).setRefreshToken(refreshToken).build(),
        ).bearerToken
        call(ClientInterceptors.intercept(channel, GrpcAuthorizationInterceptor(tokenProvider = { Token(bearer) })))
    }
}
