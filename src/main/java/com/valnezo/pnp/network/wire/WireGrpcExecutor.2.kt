package com.valnezo.pnp.network.wire

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsTokenExpired
import com.valnezo.pnp.data.auth.RefreshToken
import com.valnezo.pnp.data.isAuthenticationError
import kotlinx.coroutines.withContext

/**
 * Refreshes up front when the token is expired, then runs the request; only an authentication
 * error earns one refresh and one retry, and other errors return unchanged.
 */
suspend fun <DTO> wireExecuteOrRefreshToken(
    refreshToken: RefreshToken,
    isTokenExpired: IsTokenExpired,
    request: suspend () -> Result<DTO, CallError>
): Result<DTO, CallError> {
    if (isTokenExpired()) {
        val result = withContext(RefreshingToken()) {
            refreshToken()
        }

        // A failed up-front refresh skips the request entirely and reports an authentication error
        // instead of the refresh's own reason.
        if (result is Failure) {
            return Failure(CallError.UserCallError(UserError.AuthenticationError))
        }
    }

    return when (val firstResult = request()) {
        is Success -> firstResult
        is Failure -> {
            val callError = firstResult.reason
            if (!callError.isAuthenticationError()) {
                return Failure(callError)
            }

            // Refresh the token once and retry; any later failure reports the original error.
            when (withContext(RefreshingToken()) {
                refreshToken()
            }) {
                is Success -> {
                    when (val secondResult = request()) {
                        is Success -> secondResult
                        is Failure -> Failure(callError)
                    }
                }
                is Failure -> Failure(callError)
            }
        }
    }
}
