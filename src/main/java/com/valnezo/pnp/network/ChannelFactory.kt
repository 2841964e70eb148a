/*
 * Builds gRPC channels from a builder and interceptor dependencies resolved from a Koin scope, and
 * keeps one cached channel for callers of `channel`. Each built channel stacks a metadata
 * interceptor, a logging interceptor and any extra interceptors given at construction, runs calls
 * on the direct executor and retries up to 3 attempts.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.notifications.GetInstallId
import io.grpc.ClientInterceptor
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import org.koin.core.scope.Scope
import timber.log.Timber

class ChannelFactory private constructor(
    private val scope: Scope,
    private val additionalInterceptors: List<ClientInterceptor>,
) {
    constructor(scope: Scope) : this(scope, emptyList())
    constructor(scope: Scope, additionalInterceptor: ClientInterceptor) : this(
        scope,
        listOf(additionalInterceptor)
    )

    /**
     * Built eagerly during construction, so the scope must already resolve every type create()
     * asks for.
     */
    private var _channel: ManagedChannel =
        create()

    val channel: ManagedChannel
        get() {
            // A shut-down channel rejects new calls, so a freshly built one (withAuth false)
            // replaces the cached one.
            return if (_channel.isShutdown || _channel.isTerminated) {
                Timber.w("gRPC channel is shutdown or terminated.")
                create().also {
                    this._channel = it
                }
            } else {
                // resetConnectBackoff lets the next connection attempt start at once, and
                // enterIdle drops current connections, so the returned channel reconnects on its
                // next call.
                _channel.apply {
                    resetConnectBackoff()
                    enterIdle()
                }
            }
        }

    /**
     * withAuth is forwarded as isFileUpload; channels from direct calls are not cached or replaced
     * by the getter.
     */
    fun create(withAuth: Boolean = false): ManagedChannel =
        scope.get<ManagedChannelBuilder<*>>()
            .intercept(
                GrpcMetadataInterceptor(
                    localeManager = scope.get<LocaleManager>(),
                    clientPlatform = scope.get<ClientPlatform>(),
                    clientVersion = scope.get<ClientVersion>(),
                    installId = scope.get<GetInstallId>(),
                    isFileUpload = withAuth
                )
            )
            .intercept(GrpcLoggingInterceptor(scope.get<GrpcLogger>()))
            .intercept(additionalInterceptors)
            .directExecutor()
            .enableRetry()
            .maxRetryAttempts(3)
            .build()
}
