/*
 * Adapts natpryce Results and classifies call errors.
 */
package com.valnezo.pnp.data

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success

/**
 * Success passes through unchanged, and any UserError failure becomes Failure(Unit).
 */
fun <T> Result<T, UserError>.ignoreFailureType(): Result<T, Unit> = when (this) {
    is Success -> this
    is Failure -> Failure(Unit)
}

fun CallError.isAuthenticationError() = this is CallError.UserCallError && reason == UserError.AuthenticationError
