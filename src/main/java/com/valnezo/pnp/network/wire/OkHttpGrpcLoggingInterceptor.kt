/*
 * Logs each gRPC call's path, headers, body size, duration and final grpc-status. To get the
 * status, it reads the whole response body into memory so the trailers become readable. It then
 * returns a copy of the response that carries the buffered bytes.
 */
package com.valnezo.pnp.network.wire

import com.valnezo.pnp.network.GrpcLogger
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class OkHttpGrpcLoggingInterceptor(private val logger: GrpcLogger) : Interceptor {
    /**
     * Maps the standard gRPC status numbers to their names. Any other text falls to the else
     * branch, for example "N/A" becomes "UNKNOWN(N/A)".
     */
    private fun grpcStatusName(code: String): String = when (code) {
        "0" -> "OK"
        "1" -> "CANCELLED"
        "2" -> "UNKNOWN"
        "3" -> "INVALID_ARGUMENT"
        "4" -> "DEADLINE_EXCEEDED"
        "5" -> "NOT_FOUND"
        "6" -> "ALREADY_EXISTS"
        "7" -> "PERMISSION_DENIED"
        "8" -> "RESOURCE_EXHAUSTED"
        "9" -> "FAILED_PRECONDITION"
        "10" -> "ABORTED"
        "11" -> "OUT_OF_RANGE"
        "12" -> "UNIMPLEMENTED"
        "13" -> "INTERNAL"
        "14" -> "UNAVAILABLE"
        "15" -> "DATA_LOSS"
        "16" -> "UNAUTHENTICATED"
        else -> "UNKNOWN($code)"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val path = request.url.encodedPath
        val url = request.url.toString()

        // Get request metadata
        val contentLength = request.body?.contentLength() ?: 0L
        val contentType = request.body?.contentType()?.toString() ?: "none"

        // Log request start in standard format
        logger.log("--> $path")
        logger.logDetails("--> $path url=$url content-type=$contentType size=$contentLength bytes")

        // Log request headers
        request.headers.forEach { (name, value) ->
            logger.logDetails("--> $path header: $name=$value")
        }

        val startTime = System.currentTimeMillis()

        var response: Response
        // A failed call is logged and the same exception is rethrown, so callers still see the
        // failure.
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            logger.log("<-- $path Failed: ${e.message}")
            throw e
        }

        val duration = System.currentTimeMillis() - startTime
        val originalBody = response.body
        // The body must be read before trailers() is called, because OkHttp only exposes trailers
        // once the body has been consumed. bytes() also closes the original body.
        val bodyBytes = originalBody?.bytes() ?: ByteArray(0)

        // Check for gRPC-specific trailers
        val grpcTrailers = try {
            response.trailers()
        } catch (e: Exception) {
            Headers.headersOf()
        }

        // Get gRPC status
        val grpcStatus =
            response.header("grpc-status") ?: grpcTrailers["grpc-status"] ?: "N/A"
        val grpcMessage =
            response.header("grpc-message") ?: grpcTrailers["grpc-message"] ?: ""

        // Build status string
        val statusString = if (grpcMessage.isNotEmpty()) {
            "grpc-status=$grpcStatus grpc-status-name=${grpcStatusName(grpcStatus)} grpc-message=$grpcMessage"
        } else {
            "grpc-status=$grpcStatus grpc-status-name=${grpcStatusName(grpcStatus)}"
        }

        // Log response completion in standard format
        logger.log("<-- $path $statusString (${duration}ms)")

        // Return the response with the buffered body
        return response.newBuilder()
            .body(originalBody?.contentType().let { bodyBytes.toResponseBody(it) })
            .build()
    }
}
