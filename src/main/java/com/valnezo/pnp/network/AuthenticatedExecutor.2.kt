package com.valnezo.pnp.network

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsTokenExpired
import com.valnezo.pnp.data.auth.RefreshToken
import com.valnezo.pnp.data.isAuthenticationError

/**
 * If the token is expired, will refresh it.
 * And re-execute if the 1st failure is an authentication error.
 */
internal suspend fun <DTO> executeOrRefreshToken(
    token: RefreshToken,
    expired: IsTokenExpired,
    function: suspend () -> Result<DTO, CallError>
): Result<DTO, CallError> {
    // The token is refreshed before the first call when it is already expired. If that refresh
    // fails, the call is never made and an authentication error is returned.
    if (expired()) {
        // refresh the token anyway then execute
        if (token() is Failure) {
            return Failure(CallError.UserCallError(UserError.AuthenticationError))
        }
        // else continue
    }
    return when (val result = function()) {
        is Success -> result
        is Failure -> {
            val reason = result.reason
            // Only an authentication error triggers a refresh, followed by one retry. If the
            // refresh or the retry fails, the first call's reason is returned, not the retry's.
            if (reason.isAuthenticationError()) {
                when (val refreshed = token()) {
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
