package com.valnezo.pnp

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Refuses a new execution if there is already something running:
 * callers arriving meanwhile wait for the running action and get its result.
 */
class LockingRunner<T> : Runner<T> {
    private var _lastResult: T? = null
    private val lastResult: T
        get() = _lastResult ?: throw IllegalStateException("No last result available!")
    private val mutex = Mutex()

    override suspend fun run(action: suspend () -> T): T {
        return if (mutex.tryLock()) {
            try {
                // Cleared first so that waiters get IllegalStateException, not an older value, if
                // this action throws.
                _lastResult = null
                try {
                    // The fresh Job detaches the action from the caller's job, so cancelling the
                    // caller does not reach it.
                    withContext(Job()) {
                        action()
                    }
                } catch (t: Throwable) {
                    Timber.d("Error running action $t ${t.stackTraceToString()}")
                    throw t
                }.also {
                    _lastResult = it
                }
            } finally {
                mutex.unlock()
            }
        } else {
            //if you come here you have to wait the result and refuse the execution
            mutex.withLock {
                Unit
            }
            lastResult
        }
    }
}
