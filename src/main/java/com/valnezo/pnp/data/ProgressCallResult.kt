/*
 * Represents a call either still in progress with its Progress, or finished with its CallResult.
 */
package com.valnezo.pnp.data

import com.valnezo.pnp.Progress

sealed class ProgressCallResult<T> {
    data class Done<T>(val result: CallResult<T>) : ProgressCallResult<T>()
    data class Pending<T>(val progress: Progress) : ProgressCallResult<T>()
}
