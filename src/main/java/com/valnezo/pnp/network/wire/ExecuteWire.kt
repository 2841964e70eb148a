package com.valnezo.pnp.network.wire

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.network.GrpcLogger
import com.valnezo.pnp.network.IsNetworkConnected
import com.valnezo.pnp.network.checkRequestRate
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger("ExecuteWire")

private const val MAX_LOG_CHUNK = 3000

// gRPC statuses treated as transient and retried with back-off.
private val TRANSIENT_STATUSES = setOf(
    GrpcStatus.UNAVAILABLE.code,
    GrpcStatus.DEADLINE_EXCEEDED.code,
    GrpcStatus.ABORTED.code,
)

// Total attempts is `RETRY_MAX_ATTEMPTS`; the pause before retry `n` (1-indexed) is
// `RETRY_BASE_DELAY_MS shl (n - 1)`.
const val RETRY_MAX_ATTEMPTS = 3
const val RETRY_BASE_DELAY_MS = 300L

// Sends `request` through a Wire [GrpcCall] on `context` (default `Dispatchers.IO`), maps
// errors into [CallError] and the success response to `DTO` via `mapper`. `recover` lets a
// caller turn a status code into a success value. `serviceName` is the label used in log and
// error text; [grpcLogger], when set, traces each request and response.
suspend fun <REQUEST : Any, RESPONSE : Any, DTO> GrpcCall<REQUEST, RESPONSE>.executeWireRequest(
    request: REQUEST,
    mapper: suspend (RESPONSE) -> DTO,
    recover: (Int) -> DTO?,
    expectedErrors: Collection<Int>,
    context: CoroutineContext = Dispatchers.IO,
    isNetworkConnected: IsNetworkConnected,
    serviceName: String,
    grpcLogger: GrpcLogger? = null
): Result<DTO, CallError> = withContext(context) {
    // This runs once per request, so retries inside executeRetryingTransient do not pass through
    // it again.
    checkRequestRate()
    grpcLogger?.also { it.logPretty("--> $serviceName request:", request.toString()) }
    val result: Result<RESPONSE, CallError> = try {
        val responseMessage = executeRetryingTransient(
            this@executeWireRequest,
            request,
            serviceName,
            grpcLogger,
        )
        grpcLogger?.also { it.logPretty("<-- $serviceName response:", responseMessage.toString()) }
        Success(responseMessage)
    } catch (e: GrpcException) {
        grpcLogger?.log("<-- $serviceName gRPC error: status=${e.grpcStatus} message=${e.grpcMessage}")
        // A recovered value is returned as is and never passes through `mapper`, and it is checked
        // before the connectivity test, so it wins even when the device is offline.
        recover(e.grpcStatus.code)?.let { recovered ->
            return@withContext Success(recovered)
        }
        // When offline, any status that was not recovered becomes a `NetworkError`, including
        // codes listed in `expectedErrors`.
        if (!isNetworkConnected()) {
            Failure(CallError.NetworkError(true, "network disconnected"))
        } else {
            Failure(mapWireFailure(e, expectedErrors = expectedErrors, serviceName = serviceName))
        }
    } catch (e: CancellationException) {
        // Cancellation must be rethrown before the generic `Exception` catch, or a cancelled
        // coroutine would be reported as a `Failure`.
        throw e
    } catch (e: Exception) {
        logger.error("Unexpected error executing gRPC request", e)
        if (!isNetworkConnected()) {
            Failure(CallError.NetworkError(true, "network disconnected"))
        } else {
            Failure(CallError.UserCallError(UserError.UncaughtThrowable(e)))
        }
    }
    when (result) {
        is Success -> try {
            // A mapper failure is never checked against connectivity and is always reported as
            // `UncaughtThrowable`.
            Success(mapper(result.value))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error("Error mapping response", e)
            Failure(CallError.UserCallError(UserError.UncaughtThrowable(e)))
        }
        is Failure -> Failure(result.reason)
    }
}

// Executes `grpcCall`, retrying while the failure is one of [TRANSIENT_STATUSES], with an
// exponential back-off, up to `RETRY_MAX_ATTEMPTS` attempts total. Any non-transient
// `GrpcException` propagates on the first occurrence; the last attempt's failure propagates
// as is.
private suspend fun <REQUEST : Any, RESPONSE : Any> executeRetryingTransient(
    grpcCall: GrpcCall<REQUEST, RESPONSE>,
    request: REQUEST,
    serviceName: String,
    grpcLogger: GrpcLogger?,
): RESPONSE {
    var call = grpcCall
    // Only the first RETRY_MAX_ATTEMPTS - 1 attempts are caught here; with 3 attempts the pauses
    // are 300 ms, then 600 ms, and the third attempt runs below unguarded.
    repeat(RETRY_MAX_ATTEMPTS - 1) { attempt ->
        try {
            return call.execute(request)
        } catch (e: GrpcException) {
            if (e.grpcStatus.code !in TRANSIENT_STATUSES) throw e
            grpcLogger?.log("<-- $serviceName ${e.grpcStatus}, retrying (attempt ${attempt + 1} of $RETRY_MAX_ATTEMPTS)")
            delay(RETRY_BASE_DELAY_MS shl attempt)
            // A `GrpcCall` can only be executed once, so the next attempt uses a fresh clone
            // of the original call.
            call = grpcCall.clone()
        }
    }
    // A failure here propagates unchanged, whether or not its status is transient.
    return call.execute(request)
}

// Classifies a `GrpcException` into a [CallError].
internal fun mapWireFailure(
    exception: GrpcException,
    expectedErrors: Collection<Int> = emptySet(),
    serviceName: String,
): CallError {
    val status = exception.grpcStatus.code
    // A missing gRPC message becomes an empty `RequestError` text.
    val message = exception.grpcMessage.orEmpty()
    return when {
        // Expected codes are checked first, so they take precedence over the fixed mappings below,
        // such as UNAUTHENTICATED.
        status in expectedErrors -> {
            CallError.UserCallError(UserError.RequestError(message))
        }

        status == GrpcStatus.CANCELLED.code -> {
            CallError.UserCallError(UserError.RequestError("$serviceName cancelled"))
        }
        status == GrpcStatus.DEADLINE_EXCEEDED.code -> {
            CallError.NetworkError(true, "$serviceName error: DEADLINE_EXCEEDED")
        }
        status == GrpcStatus.UNAVAILABLE.code -> {
            CallError.ServerError(true, "$serviceName error: UNAVAILABLE")
        }
        status == GrpcStatus.ABORTED.code -> {
            CallError.ServerError(true, "$serviceName error: ABORTED")
        }
        status == GrpcStatus.UNAUTHENTICATED.code ->{
            CallError.UserCallError(UserError.AuthenticationError)
        }

        status == GrpcStatus.UNIMPLEMENTED.code -> {
            CallError.UserCallError(UserError.RequestError(message))
        }
        status == GrpcStatus.UNKNOWN.code -> {
            CallError.UserCallError(UserError.RequestError(message))
        }
        status == GrpcStatus.PERMISSION_DENIED.code -> {
            CallError.UserCallError(UserError.RequestError(message))
        }
        status == GrpcStatus.FAILED_PRECONDITION.code -> {
            CallError.UserCallError(UserError.RequestError(message))
        }
        status == GrpcStatus.RESOURCE_EXHAUSTED.code -> {
            CallError.UserCallError(UserError.RequestError(message))
        }
        status == GrpcStatus.INTERNAL.code -> {
            CallError.UserCallError(UserError.RequestError(message))
        }
        status == GrpcStatus.NOT_FOUND.code -> {
            CallError.UserCallError(UserError.RequestError(message))
        }

        else -> {
            logger.error("Unknown status code $status", exception)
            CallError.UserCallError(UserError.RequestError(message))
        }
    }
}

// Logs the pretty-formatted message, split on line boundaries into chunks of at most
// MAX_LOG_CHUNK characters when it is too long for a single entry.
private fun GrpcLogger.logPretty(prefix: String, raw: String) {
    val pretty = raw.prettyFormat()
    val whole = "$prefix\n$pretty"
    // The limit covers the prefix too; longer text logs the prefix on its own entry first.
    if (whole.length <= MAX_LOG_CHUNK) {
        logDetails(whole)
        return
    }
    logDetails(prefix)
    var start = 0
    while (start < pretty.length) {
        var end = (start + MAX_LOG_CHUNK).coerceAtMost(pretty.length)
        if (end < pretty.length) {
            // Search backwards from just before `end` for a line break, so the chunk ends just after it; if
            // there is none past `start`, cut hard at MAX_LOG_CHUNK. For example, 7000 characters
            // with no newlines are logged as 3000, 3000 and 1000.
            val newlineAt = pretty.lastIndexOf('\n', end - 1)
            if (newlineAt > start) end = newlineAt + 1
        }
        logDetails(pretty.substring(start, end))
        start = end
    }
}

// One field per line, indented one level per nesting depth; a space following a comma is
// dropped (the newline already separates the fields).
private fun String.prettyFormat(): String {
    val out = StringBuilder()
    var depth = 0
    var i = 0
    while (i < length) {
        when (val c = this[i]) {
            '[', '{' -> {
                out.append(c).append('\n')
                depth++
                out.append("  ".repeat(depth.coerceAtLeast(0)))
            }

            ']', '}' -> {
                out.append('\n')
                // Unbalanced closers can make `depth` negative, so indentation is clamped at zero.
                // Brackets and commas inside quoted values are reformatted the same way.
                depth--
                out.append("  ".repeat(depth.coerceAtLeast(0))).append(c)
            }

            ',' -> {
                out.append(",\n").append("  ".repeat(depth.coerceAtLeast(0)))
                // Skip only one space after a comma.
                if (i + 1 < this.length && this[i + 1] == ' ') i++
            }

            else -> out.append(c)
        }
        i++
    }
    return out.toString()
}
