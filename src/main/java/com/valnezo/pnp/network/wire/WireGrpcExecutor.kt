package com.valnezo.pnp.network.wire

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.squareup.wire.GrpcCall
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsTokenExpired
import com.valnezo.pnp.data.auth.RefreshToken
import com.valnezo.pnp.data.isAuthenticationError
import com.valnezo.pnp.network.ErrorHandlingExecutor
import com.valnezo.pnp.network.GrpcLogger
import com.valnezo.pnp.network.IsNetworkConnected
import com.valnezo.pnp.network.SyncTokenCache
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * Every call runs inside errorHandlingExecutor, which turns a CallError into a UserError and
 * applies the shouldRetry setting. The token handling differs between execute and
 * executeWithToken.
 */
class WireGrpcExecutor(
    private val grpcClientFactory: GrpcClientFactory,
    private val lazyRefreshToken: Lazy<RefreshToken>,
    private val errorHandlingExecutor: ErrorHandlingExecutor,
    private val isTokenExpired: IsTokenExpired,
    internal val isNetworkConnected: IsNetworkConnected,
    internal val grpcLogger: GrpcLogger,
    private val syncTokenCache: SyncTokenCache,
) : WireExecutor {
    /**
     * Accessor for gRPC service clients.
     */
    val serviceClients: WireServiceClients
        get() = grpcClientFactory.serviceClients

    /**
     * Execute a gRPC call with automatic authentication.
     *
     * The executor will automatically add the auth token from the cache to request metadata
     * unless a RefreshingToken is set in the coroutine context (to prevent recursion during
     * token refresh).
     *
     * @param grpcCallFactory Factory that creates the gRPC call
     * @param request The Wire request object
     * @param mapper Function to map response to domain DTO
     * @param recover Recovery handler
     * @param expectedErrors Status codes considered normal
     * @param shouldRetry Whether to retry on server errors
     * @param name Service name for logging
     * @param isLongDeadline Whether to use long deadline (not used in gRPC)
     */
    override suspend fun <REQUEST : Any, RESPONSE : Any, DTO> execute(
        grpcCallFactory: () -> GrpcCall<REQUEST, RESPONSE>,
        request: REQUEST,
        mapper: suspend (RESPONSE) -> DTO,
        recover: ((code: Int) -> DTO?),
        expectedErrors: Collection<Int>,
        shouldRetry: Boolean,
        name: String,
        isLongDeadline: Boolean,
    ): Result<DTO, UserError> =
        errorHandlingExecutor.execute(
            action = {
                val isRefreshing = coroutineContext[RefreshingToken.Key] != null
                val authenticatedCallFactory: () -> GrpcCall<REQUEST, RESPONSE> =
                    {
                        grpcCallFactory().also { grpcRequest ->
                            // Only add auth token if not refreshing to prevent recursion
                            if (!isRefreshing) {
                                // The cache is read each time the factory builds a call, so every
                                // call it creates carries the token cached at that moment. A null
                                // or empty token adds no header, and the call goes out without
                                // authorization. The header is added to a copy of the existing
                                // metadata, so earlier entries are kept.
                                syncTokenCache()?.takeIf { !it.value.isNullOrEmpty() }?.let { token ->
                                    grpcRequest.requestMetadata =
                                        grpcRequest.requestMetadata + ("authorization" to "Bearer ${token.value}")
                                }
                            }
                        }
                    }

                val doRequest: suspend () -> Result<DTO, CallError> = {
                    authenticatedCallFactory().executeWireRequest(
                        request = request,
                        mapper = mapper,
                        recover = recover,
                        expectedErrors = expectedErrors,
                        isNetworkConnected = isNetworkConnected,
                        serviceName = name,
                        grpcLogger = grpcLogger,
                    )
                }

                // Don't trigger token refresh if already refreshing (prevents recursion)
                if (isRefreshing) {
                    // A RefreshingToken in the coroutine context means this call runs inside a
                    // refresh. It goes out directly, with neither a refresh check nor a cached
                    // token.
                    doRequest()
                } else {
                    // The refresh handler is resolved from the Lazy only on this path. The
                    // refreshing path and executeWithToken never touch it. doRequest is handed
                    // over unstarted, so the wrapper decides when to run it and how often.
                    lazyRefreshToken.value.wireExecuteOrRefreshToken(
                        isTokenExpired = isTokenExpired,
                        action = doRequest,
                    )
                }
            },
            shouldRetry = shouldRetry,
        )

    /**
     * Execute a gRPC call with a specific token.
     *
     * Use this when you need to use a specific token
     * rather than the cached token.
     *
     * Does not use Lazy.
     *
     * @param grpcCallFactory Factory that creates the gRPC call
     * @param request The Wire request object
     * @param mapper Function to map response to domain DTO
     * @param forcedToken The token to use for this request
     * @param recover Optional recovery handler
     * @param expectedErrors Status codes considered normal
     * @param shouldRetry Whether to retry on server errors
     * @param serviceName Service name for logging
     */
    suspend fun <REQUEST : Any, RESPONSE : Any, DTO> executeWithToken(
        grpcCallFactory: () -> GrpcCall<REQUEST, RESPONSE>,
        request: REQUEST,
        mapper: suspend (RESPONSE) -> DTO,
        forcedToken: Token,
        recover: ((code: Int) -> DTO?) = { null },
        expectedErrors: Collection<Int> = emptySet(),
        shouldRetry: Boolean = false,
        serviceName: String,
    ): Result<DTO, UserError> =
        errorHandlingExecutor.execute(
            action = {
                grpcCallFactory().run {
                    // Add the forced token (ignore cache)
                    requestMetadata = requestMetadata + ("authorization" to "Bearer ${forcedToken.value}")

                    // The forced token is sent as it is, even when empty. It gets no expiry check
                    // and no refresh, so an expired token fails the call.
                    executeWireRequest(
                        request = request,
                        mapper = mapper,
                        recover = recover,
                        expectedErrors = expectedErrors,
                        isNetworkConnected = isNetworkConnected,
                        serviceName = serviceName,
                        grpcLogger = grpcLogger,
                    )
                }
            },
            shouldRetry = shouldRetry,
        )
}

/**
 * Refreshes up front when the token is expired, then runs the request; only an authentication
 * error earns one refresh and one retry, and other errors return unchanged.
 */
suspend fun <DTO> RefreshToken.wireExecuteOrRefreshToken(
    isTokenExpired: IsTokenExpired,
    action: suspend () -> Result<DTO, CallError>
): Result<DTO, CallError> {
    if (isTokenExpired()) {
        val result = withContext(RefreshingToken()) {
            invoke()
        }

        // A failed up-front refresh skips the request entirely and reports an authentication error
        // instead of the refresh's own reason.
        if (result is Failure) {
            return Failure(CallError.UserCallError(UserError.AuthenticationError))
        }
    }

    return when (val firstResult = action()) {
        is Success -> firstResult
        is Failure -> {
            val callError = firstResult.reason
            if (!callError.isAuthenticationError()) {
                return Failure(callError)
            }

            // Refresh the token once and retry; any later failure reports the original error.
            when (withContext(RefreshingToken()) {
                invoke()
            }) {
                is Success -> {
                    when (val secondResult = action()) {
                        is Success -> secondResult
                        is Failure -> Failure(callError)
                    }
                }
                is Failure -> Failure(callError)
            }
        }
    }
}
