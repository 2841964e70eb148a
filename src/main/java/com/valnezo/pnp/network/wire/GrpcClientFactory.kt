/*
 * Builds Wire gRPC clients over OkHttp that share one base URL and one interceptor setup but
 * differ in call, read and write timeouts of 30, 180 and 700 seconds, then bundles them into
 * WireServiceClients. Every createClient call resolves its dependencies from the Koin scope and
 * builds a new OkHttpClient, so each of the three clients has its own connection pool. Application
 * interceptors run in the order they are added: call logging first, then metadata headers, then
 * any extra interceptors. A network interceptor runs last and logs the per-connection request
 * details.
 */
package com.valnezo.pnp.network.wire

import com.squareup.wire.GrpcClient
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.network.ClientPlatform
import com.valnezo.pnp.network.ClientVersion
import com.valnezo.pnp.network.GrpcLogger
import com.valnezo.pnp.network.NetworkConfiguration
import com.valnezo.pnp.network.SyncInstallIdCache
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import org.koin.core.scope.Scope
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit

/**
 * The primary constructor is private, so callers go through the two public constructors, which
 * supply either no extra interceptor or exactly one.
 */
class GrpcClientFactory private constructor(
    private val scope: Scope,
    private val networkConfiguration: NetworkConfiguration,
    private val additionalInterceptors: List<Interceptor>,
) {
    constructor(scope: Scope, networkConfiguration: NetworkConfiguration) :
            this(scope, networkConfiguration, emptyList())

    constructor(
        scope: Scope,
        networkConfiguration: NetworkConfiguration,
        additionalInterceptor: Interceptor,
    ) :
            this(scope, networkConfiguration, listOf(additionalInterceptor))

    private val logger: Logger = LoggerFactory.getLogger(GrpcClientFactory::class.java)

    private fun createClient(timeoutSeconds: Long): GrpcClient {
        // The cache is resolved once per client, but the lambda below invokes it on every request,
        // so each call reads the current install id.
        val syncInstallIdCache = scope.get<SyncInstallIdCache>()

        val okHttpClient = OkHttpClient.Builder()
            .callTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            // A plain http base URL (a local server) speaks HTTP/2 without TLS, which OkHttp only
            // does with prior knowledge.
            .protocols(
                if (networkConfiguration.url.startsWith("http://")) listOf(Protocol.H2_PRIOR_KNOWLEDGE)
                else listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)
            )
            .connectionPool(ConnectionPool(5, 5, TimeUnit.MINUTES))
            .addInterceptor(OkHttpGrpcLoggingInterceptor(scope.get<GrpcLogger>()))
            .addInterceptor(
                OkHttpMetadataInterceptor(
                    localeManager = scope.get<LocaleManager>(),
                    clientPlatform = scope.get<ClientPlatform>(),
                    clientVersion = scope.get<ClientVersion>(),
                    installIdProvider = { syncInstallIdCache() },
                ),
            )
        // Extra interceptors are added after the metadata interceptor, so they receive requests
        // that already carry the metadata headers.
        additionalInterceptors.forEach(okHttpClient::addInterceptor)
        val httpClient = okHttpClient
            .addNetworkInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    // The logger is looked up from the scope on each intercepted request instead
                    // of being captured once.
                    val logger = scope.get<GrpcLogger>()
                    logger.log("NETWORK --> ${request.method} ${request.url}")
                    // The connection can be null, so the protocol is logged as "null" in that
                    // case.
                    logger.log("NETWORK --> Protocol: ${chain.connection()?.protocol()}")
                    request.headers.forEach {
                        // Keep credentials out of the logs
                        val value = if (it.first.equals("authorization", ignoreCase = true)) "██" else it.second
                        logger.logDetails("NETWORK --> ${it.first}: $value")
                    }
                    logger.log("NETWORK --> Content-Type: ${request.body?.contentType()}")
                    logger.log("NETWORK --> Content-Length: ${request.body?.contentLength()}")
                    return chain.proceed(request)
                }
            })
            .retryOnConnectionFailure(true)
            .build()

        return GrpcClient.Builder()
            .client(httpClient)
            .baseUrl(networkConfiguration.url)
            // Disable message compression.
            .minMessageToCompress(Long.MAX_VALUE)
            .build()
    }

    /**
     * Connect timeout is fixed at 15 seconds for all three clients. Only the other timeouts follow
     * this argument.
     */
    val client by lazy { createClient(30) }

    val midDeadlineClient by lazy { createClient(180) }

    val longDeadlineClient by lazy { createClient(700) }

    /**
     * The first access to this property forces all three lazy clients to be built.
     */
    val serviceClients by lazy { WireServiceClients(client, midDeadlineClient, longDeadlineClient) }

}
