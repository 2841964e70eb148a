/*
 * Runs a gRPC request given as a future on a coroutine context, Dispatchers.IO by default, and
 * turns the outcome into a Result holding either a mapped value or a CallError. checkRequestRate
 * is called first, then the future is awaited. A gRPC status failure goes through three steps in
 * turn: the caller's recover hook, a connectivity check, then mapFailure, which sorts status codes
 * into network, server, authentication or request errors. A successful response goes through the
 * mapper, and an exception thrown there becomes a ServerError.
 */
package com.valnezo.pnp.network

import android.util.Log
import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.UserError
import io.grpc.Status
import io.grpc.StatusRuntimeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.guava.await
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

suspend fun <RESPONSE, DTO> executeFutureRequest(
    request: () -> ListenableFuture<RESPONSE>,
    mapper: suspend (RESPONSE) -> DTO,
    recover: (Status.Code) -> DTO?,
    expectedErrors: Collection<Status.Code>,
    context: CoroutineContext = Dispatchers.IO,
    isNetworkConnected: IsNetworkConnected,
    serviceName: String,
): Result<DTO, CallError> =
    withContext(context) {
        checkRequestRate()
        val result: Result<RESPONSE, CallError> =
            try {
                // Only StatusRuntimeException is caught here, so any other exception thrown by
                // request or await leaves withContext uncaught.
                Success(request().await())
            } catch (e: StatusRuntimeException) {
                // A recovered value short-circuits the mapper
                val recovered = recover(e.status.code)
                if (recovered != null) {
                    // Returning from withContext skips the mapper, so recover must build the final
                    // DTO itself rather than a raw RESPONSE.
                    return@withContext Success(recovered)
                }
                Failure(
                    if (!isNetworkConnected()) {
                        CallError
                            .NetworkError(true, "network disconnected")
                    } else {
                        mapFailure(e, expectedErrors, serviceName)
                    },
                )
            }
        when (result) {
            is Success ->
                try {
                    Success(mapper(result.value))
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the broader Exception catch below cannot turn
                    // coroutine cancellation into a Failure.
                    throw e
                } catch (e: Exception) {
                    if (Timber.isLoggable(Log.ERROR, null)) {
                        Timber.rawLog(Log.ERROR, null, e, "Error mapping response")
                    }
                    Failure(CallError.ServerError(false, "Error mapping response"))
                }
            is Failure -> result
        }
    }

/**
 * Codes listed explicitly are mapped the same way whatever expectedErrors holds; expectedErrors is
 * consulted only for the rest. For example, NOT_FOUND with an empty set still gives a request
 * error, while ABORTED gives one only if it is in the set.
 */
fun mapFailure(
    exception: StatusRuntimeException,
    expectedErrors: Collection<Status.Code> = emptySet(),
    serviceName: String,
): CallError =
    when (exception.status.code) {
        Status.Code.DEADLINE_EXCEEDED ->
            CallError.NetworkError(true, "$serviceName error : ${exception.status.code.name}")
        Status.Code.UNAVAILABLE ->
            CallError.ServerError(true, "$serviceName error : ${exception.status.code.name}")
        Status.Code.UNAUTHENTICATED -> CallError.UserCallError(UserError.AuthenticationError)
        Status.Code.UNKNOWN ->
            CallError.ServerError(false, "$serviceName error : ${exception.status.code.name}")
        Status.Code.UNIMPLEMENTED ->
            CallError.ServerError(false, "$serviceName error : ${exception.status.code.name}")
        Status.Code.PERMISSION_DENIED,
        Status.Code.FAILED_PRECONDITION,
        Status.Code.RESOURCE_EXHAUSTED,
        Status.Code.INTERNAL,
        Status.Code.NOT_FOUND,
        -> exception.requestError()
        else -> {
            if (exception.status.code in expectedErrors) {
                exception.requestError()
            } else {
                if (Timber.isLoggable(Log.ERROR, null)) {
                    Timber.rawLog(Log.ERROR, null, exception, "Unknown status ${exception.status}")
                }
                // For a code such as ABORTED that is not in expectedErrors, the message reads
                // "serviceName error : ABORTED", the same form as the named cases.
                CallError.ServerError(false, "$serviceName error : ${exception.status.code}")
            }
        }
    }

/**
 * A missing status description becomes an empty string, so RequestError always gets a non-null
 * text.
 */
private fun StatusRuntimeException.requestError(): CallError.UserCallError =
    CallError.UserCallError(UserError.RequestError(status.description.orEmpty()))
