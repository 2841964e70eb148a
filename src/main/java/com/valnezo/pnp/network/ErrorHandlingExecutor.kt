/*
 * Runs suspending calls that return a CallError result and, for network or server failures, parks
 * the caller until retryAll is invoked, then reruns the same action. Each parked failure is
 * described by a PendingRequest pushed into a StateStore whose ErrorScreenState is exposed through
 * observeState. The parked caller's continuation waits in retryTriggers. retryAll resumes every
 * parked continuation, and a repeated failure parks it again under the same id. Successes and user
 * errors return straight to the caller, and cancelling a parked caller drops its request from
 * state.
 */
package com.valnezo.pnp.network

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.error.ErrorScreenState
import com.valnezo.pnp.error.ErrorScreenStateOwner
import com.valnezo.pnp.error.ErrorType
import com.valnezo.pnp.error.PendingRequest
import com.valnezo.pnp.state.StateStore
import java.time.Instant
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

private typealias Continuation = CancellableContinuation<Unit>

class ErrorHandlingExecutor(
    private val checkIsBackendUp: CheckIsBackendUp,
) : ErrorScreenStateOwner {
    // Concurrent set because retryAll iterates it while parked callers add and remove themselves
    // from other threads.
    private val retryTriggers: MutableSet<Continuation> = concurrentSet()
    private val stateStore = StateStore(ErrorScreenState())
    // Ids for new PendingRequests, handed out as 0, 1, 2 and so on.
    private val lastErrorId = AtomicInteger()

    override fun retryAll() {
        Timber.tagged(ErrorHandlingExecutor::class.java.simpleName).d { "Will retry all pending requests. Triggers: $retryTriggers" }
        retryTriggers.forEach {
            try {
                Timber.tagged(ErrorHandlingExecutor::class.java.simpleName)
                    .d { "Retrying $it. Triggers: $retryTriggers" }
                it.resume(Unit)
            } catch (e: IllegalStateException) {
                Timber.tagged(ErrorHandlingExecutor::class.java.simpleName)
                    .e(e) { "Error resuming request $it. Triggers: $retryTriggers" }
            }
        }
    }

    suspend fun <RESPONSE> execute(
        action: suspend () -> Result<RESPONSE, CallError>,
        shouldRetry: Boolean = false,
    ): Result<RESPONSE, UserError> {
        // Starts with no PendingRequest, so the first failure creates one with a fresh id.
        return execute(null, action, shouldRetry)
    }

    private suspend fun <RESPONSE> execute(
        request: PendingRequest?,
        function: suspend () -> Result<RESPONSE, CallError>,
        retryOnFailure: Boolean = false,
    ): Result<RESPONSE, UserError> {
        return when (val response = function()) {
            is Success -> {
                // A success after one or more retries clears the request from the error state.
                request?.let(::removeFromPending)
                response
            }

            is Failure -> {
                val type: ErrorType
                val showMaintenancePage: Boolean
                val errorMessage: String
                when (val error = response.reason) {
                    is CallError.UserCallError -> {
                        request?.let(::removeFromPending)
                        // User errors are returned without retrying, so the result type only ever
                        // carries UserError.
                        return Failure(error.reason)
                    }

                    is CallError.NetworkError -> {
                        type = ErrorType.NETWORK
                        showMaintenancePage = error.showMaintenancePage
                        errorMessage = error.errorMessage
                    }

                    is CallError.ServerError -> {
                        type = when {
                            // Backend health is checked at failure time: a reachable backend gives
                            // SERVER, otherwise MAINTENANCE.
                            checkIsBackendUp() -> ErrorType.SERVER
                            else -> ErrorType.MAINTENANCE
                        }
                        showMaintenancePage = error.showMaintenancePage
                        errorMessage = error.errorMessage
                    }
                }
                // Suspends until retryAll runs, then reruns the action, so this branch returns
                // only after a later attempt succeeds or hits a user error.
                retry(
                    request = request.updateWith(
                        type,
                        showMaintenancePage,
                        errorMessage,
                        retryOnFailure
                    ),
                    function
                )
            }
        }
    }

    private fun removeFromPending(request: PendingRequest) {
        stateStore.setState { minus(request) }
    }

    private suspend fun <RESPONSE> retry(
        request: PendingRequest,
        function: suspend () -> Result<RESPONSE, CallError>
    ): Result<RESPONSE, UserError> {
        // Publishes the request as WAITING before suspending, so the error screen can offer a
        // retry.
        stateStore.setState { plus(request) }
        awaitRetry(request)
        // Republished as RETRYING while the action runs again with the flag stored on the request.
        stateStore.setState { plus(request.copy(status = PendingRequest.Status.RETRYING)) }
        return execute(request, function, request.shouldRetry)
    }

    private fun PendingRequest?.updateWith(
        type: ErrorType,
        showMaintenancePage: Boolean,
        errorMessage: String,
        retryOnFailure: Boolean,
    ): PendingRequest = if (this != null) {
        // A repeated failure keeps the same id but refreshes the time, error details and WAITING
        // status.
        copy(
            status = PendingRequest.Status.WAITING,
            errorType = type,
            errorTime = Instant.now(),
            showMaintenance = showMaintenancePage,
            errorMessage = errorMessage,
            shouldRetry = retryOnFailure,
        )
    } else {
        // Status and errorTime are left to PendingRequest's defaults here.
        PendingRequest(
            id = lastErrorId.getAndIncrement(),
            errorType = type,
            showMaintenance = showMaintenancePage,
            errorMessage = errorMessage,
            shouldRetry = retryOnFailure,
        )
    }

    private fun <T> concurrentSet(): MutableSet<T> =
        Collections.newSetFromMap(ConcurrentHashMap())

    // Suspends until retryAll() resumes the registered trigger.
    private suspend fun awaitRetry(request: PendingRequest) {
        lateinit var trigger: Continuation
        // The continuation is registered before suspension completes, so a retryAll from another
        // thread can find it.
        suspendCancellableCoroutine<Unit> { continuation ->
            retryTriggers.add(continuation)
            // A cancelled caller never resumes, so its request and trigger must be dropped here.
            continuation.invokeOnCancellation {
                removeFromPending(request)
                retryTriggers.remove(continuation)
            }
            trigger = continuation
        }
        // Removed after a normal resume, so a later retryAll does not resume it a second time.
        retryTriggers.remove(trigger)
    }

    // Emits the error state as requests are added, marked retrying or removed.
    override fun observeState(): Flow<ErrorScreenState> = stateStore.observe()
}
