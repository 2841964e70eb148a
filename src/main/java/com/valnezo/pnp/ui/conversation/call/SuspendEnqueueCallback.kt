/*
 * Turns OkHttp's enqueue callback into a suspended result. Each request ends by resuming the
 * continuation exactly once: with the body text on success, or with a RealtimeSetupException
 * carrying a TTS error reason on network or HTTP failure.
 */
package com.valnezo.pnp.ui.conversation.call

import com.valnezo.pnp.analytics.tts.TtsErrorReason

import java.io.IOException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import timber.log.Timber

/** Resumes [cont] with the response body, or with a [RealtimeSetupException] on failure. */
internal class SuspendEnqueueCallback(private val cont: Continuation<String>) : Callback {
    /**
     * Any I/O failure, such as a timeout or a dropped connection, maps to NETWORK_LOST with no
     * error code.
     */
    override fun onFailure(call: Call, e: IOException) {
        cont.resumeWithException(
            RealtimeSetupException(TtsErrorReason.NETWORK_LOST, message = "Network request failed: ${e.message}"),
        )
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response on every path, including the early return after an HTTP error.
        response.use {
            if (!response.isSuccessful) {
                // 403 maps to an unsupported country; any other failure is an SDP exchange failure.
                val reason = if (response.code == 403) {
                    TtsErrorReason.COUNTRY_NOT_SUPPORTED
                } else {
                    TtsErrorReason.SDP_EXCHANGE_FAILED
                }
                // The HTTP status goes into errorCode as text. For example, a 500 becomes "500"
                // with reason SDP_EXCHANGE_FAILED.
                cont.resumeWithException(
                    RealtimeSetupException(
                        reason = reason,
                        errorCode = response.code.toString(),
                        message = "Unexpected response code: ${response.code} protocol : ${response.protocol}",
                    ),
                )
                return
            }
            // The body is read fully into memory and can be consumed only once, so it is logged
            // and resumed from the same string.
            val body = response.body.string()
            Timber.i("DEBUG-SDP : $body")
            cont.resume(body)
        }
    }
}
