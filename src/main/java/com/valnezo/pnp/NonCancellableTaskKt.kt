/*
 * Builds a main-thread scope whose Job has no parent, so callers cannot cancel it.
 */
@file:JvmName("NonCancellableTaskKt")

package com.valnezo.pnp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Basic implementation of non cancellable scope.
 */
internal fun nonCancellableScope(): CoroutineScope {
    return CoroutineScope(Job() + Dispatchers.Main)
}
