/*
 * Maps finished successes while passing pending and failed states through, and awaits a flow's
 * first finished result.
 */
@file:JvmName("ProgressCallResultKt")

package com.valnezo.pnp.data

import com.natpryce.Failure
import com.natpryce.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/**
 * Pending is rebuilt rather than cast, because its type parameter changes.
 */
fun <R, T> ProgressCallResult<R>.mapSuccess(mapper: (R) -> CallResult<T>): ProgressCallResult<T> = when (this) {
    is ProgressCallResult.Done -> ProgressCallResult.Done(
        when (result) {
            is Success -> mapper(result.value)
            is Failure -> result
        }
    )

    is ProgressCallResult.Pending -> ProgressCallResult.Pending(progress)
}

/**
 * first() throws NoSuchElementException if the flow ends without a Done.
 */
suspend fun <T> Flow<ProgressCallResult<T>>.awaitFinalResult(): CallResult<T> = filterIsInstance<ProgressCallResult.Done<T>>().first().result
