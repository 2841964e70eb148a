/*
 * Runs gRPC calls that need a user token. Each call goes through ErrorHandlingExecutor with retry
 * requested. Inside it, executeOrRefreshToken makes sure the token is fresh before the call. If
 * the call fails with an authentication error, it refreshes the token and tries once more,
 * returning the original failure if that does not succeed.
 */
package com.valnezo.pnp.network

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsTokenExpired
import com.valnezo.pnp.data.auth.RefreshToken
import com.valnezo.pnp.data.isAuthenticationError
import io.grpc.Channel
import io.grpc.Status

class AuthenticatedExecutor(
    private val executeWithChannel: ExecuteWithChannel,
    private val refreshToken: RefreshToken,
    private val errorHandlingExecutor: ErrorHandlingExecutor,
    private val isTokenExpired: IsTokenExpired
) : Executor {

    override suspend fun <RESPONSE, DTO> execute(
        request: (Channel) -> ListenableFuture<RESPONSE>,
        mapper: suspend (RESPONSE) -> DTO,
        recover: (Status.Code) -> DTO?,
        expectedErrors: Collection<Status.Code>,
        retryable: Boolean,
        name: String
    ): Result<DTO, UserError> {

        return errorHandlingExecutor.execute(
            action = {
                executeOrRefreshToken(
                    refreshToken = refreshToken,
                    isTokenExpired = isTokenExpired,
                    function = {
                        executeWithChannel(
                            request = { channel -> request(channel) },
                            mapper = mapper,
                            recover = recover,
                            expectedErrors = expectedErrors,
                            serviceName = name,
                        )
                    }
                )
            },
            shouldRetry = true
        )
    }
}

/**
 * If the token is expired, will refresh it.
 * And re-execute if the 1st failure is an authentication error.
 */
internal suspend fun <DTO> executeOrRefreshToken(
    refreshToken: RefreshToken,
    isTokenExpired: IsTokenExpired,
    function: suspend () -> Result<DTO, CallError>
): Result<DTO, CallError> {
    // An expired token is refreshed before the first attempt; if that refresh fails, the call is
    // never made and an AuthenticationError is returned.
    if (isTokenExpired()) {
        // refresh the token anyway then execute
        if (refreshToken() is Failure) {
            return Failure(CallError.UserCallError(UserError.AuthenticationError))
        }
        // else continue
    }
    // The function runs at most twice per invocation here. Example: an authentication failure
    // leads to one refresh and one retry, on top of any retry the outer error handler adds.
    return when (val result = function()) {
        is Success -> result
        is Failure -> {
            val reason = result.reason
            // Only authentication errors lead to a refresh; any other failure is returned
            // unchanged.
            if (reason.isAuthenticationError()) {
                // If the refresh or the retried call fails, the first attempt's reason is
                // returned, so callers see the original error rather than the retry's.
                when (refreshToken()) {
                    is Success -> when (val retried = function()) {
                        is Success -> retried
                        is Failure -> Failure(reason)
                    }
                    is Failure -> Failure(reason)
                }
            } else
                Failure(reason)
        }
    }
}
