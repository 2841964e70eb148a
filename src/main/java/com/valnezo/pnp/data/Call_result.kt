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

/**
 * Runs block with the value of a Success; the result is returned unchanged.
 */
inline fun <T, E> Result<T, E>.onSuccess(block: (T) -> Unit): Result<T, E> = also { if (it is Success) block(it.value) }

/**
 * Runs block when this is a Failure with the given reason; the result is returned unchanged.
 */
inline fun <T, E> Result<T, E>.onFailure(reason: E, block: (E) -> Unit): Result<T, E> =
    also { if (it is Failure && it.reason == reason) block(it.reason) }

/**
 * Runs block with the reason of any Failure; the result is returned unchanged.
 */
inline fun <T, E> Result<T, E>.onFailure(block: (E) -> Unit): Result<T, E> = also { if (it is Failure) block(it.reason) }
