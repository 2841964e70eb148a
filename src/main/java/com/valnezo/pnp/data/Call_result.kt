package com.valnezo.pnp.data

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success

typealias CallResult<T> = Result<T, CallError>

/**
 * Success passes through unchanged, while any UserError collapses to Failure(Unit), losing its
 * reason.
 */
fun <T> Result<T, UserError>.ignoreFailureType(): Result<T, Unit> = when (this) {
    is Success -> this
    is Failure -> Failure(Unit)
}

fun CallError.isAuthenticationError(): Boolean = this is CallError.UserCallError && this.reason == UserError.AuthenticationError
