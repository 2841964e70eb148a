/*
 * Lets a test stub a suspending call that returns a Result and decide later how it completes.
 * onInvoke suspends the caller and stores its continuation. The test then calls resumeWithSuccess
 * or resumeWithFailure, and either one throws IllegalStateException if onInvoke has not run first.
 */
package com.valnezo.pnp

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.data.UserError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Helper class for stubbing suspending functions that return [Result].
 */
abstract class SuspendedMock<BODY : Any> {
    var wasExecuted = false
        private set

    /**
     * Only the most recent suspended call is kept, because each onInvoke overwrites the one stored
     * before it.
     */
    private var pending: Continuation<Result<BODY, UserError>>? = null

    suspend fun onInvoke(): Result<BODY, UserError> = suspendCancellableCoroutine { continuation ->
        wasExecuted = true
        pending = continuation
    }

    fun resumeWithSuccess(body: BODY) {
        val cont = requirePending()
        cont.resume(Success(body))
    }

    fun resumeWithFailure(error: UserError.AuthenticationError) {
        val cont = requirePending()
        cont.resume(Failure(error))
    }

    private fun requirePending(): Continuation<Result<BODY, UserError>> =
        checkNotNull(pending) { "onInvoke() has not been called!" }
}
