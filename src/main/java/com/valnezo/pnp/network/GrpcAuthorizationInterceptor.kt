/*
 * Adds a bearer authorization header to outgoing gRPC calls. The secondary constructor gets the
 * token from ReadTokens by blocking on the stored auth state, so a state other than LoggedIn sends
 * no header.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.Token
import com.valnezo.pnp.data.auth.AuthState
import com.valnezo.pnp.data.auth.ReadTokens
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import kotlinx.coroutines.runBlocking

/**
 * tokenProvider is called at each call start, so a token change applies from the next call.
 */
class GrpcAuthorizationInterceptor(
    private val tokenProvider: () -> Token?,
) : ClientInterceptor {

    constructor(readTokens: ReadTokens) : this(
        tokenProvider = { readStoredToken(readTokens) },
    )

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel,
    ): ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {
        val call = next.newCall(method, callOptions)
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {
            override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
                // A null token, or one whose value is null or empty, adds no header, so the call
                // goes out without authorization rather than with a bare "Bearer ".
                val token = tokenProvider()?.takeIf { !it.value.isNullOrEmpty() }
                if (token != null) {
                    headers.put("authorization", "Bearer ${token.value}")
                }
                // The header has to be put before delegating, because the headers are handed on to
                // the next call at start.
                super.start(responseListener, headers)
            }
        }
    }

    companion object {
        private fun readStoredToken(tokens: ReadTokens): Token? {
            // runBlocking holds the thread that calls start until the suspending read returns.
            val authState = runBlocking { tokens() }
            return if (authState is AuthState.LoggedIn) authState.tokens.token else null
        }
    }
}
