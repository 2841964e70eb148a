/*
 * Converts a UserError Result into a Loadable and maps loaded data, passing Loading and Failed
 * through untouched. A Failure's error value is discarded.
 */
@file:JvmName("LoadableKt")

package com.valnezo.pnp

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.data.UserError

fun <T> Result<T, UserError>.toLoadable(): Loadable<T> = when (this) {
    is Success -> Loaded(this.value)
    is Failure -> Failed
}

fun <T, R> Loadable<T>.map(mapper: (T) -> R): Loadable<R> = when (this) {
    Loading -> Loading
    is Loaded -> Loaded(mapper(data))
    Failed -> Failed
}
