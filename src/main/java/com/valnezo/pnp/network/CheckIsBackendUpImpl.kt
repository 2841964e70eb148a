/*
 * Reports whether the backend answers a GetConfig call, and for 10 seconds after a failed check
 * returns false without sending a request. lastWasDown holds the last failure time, with EPOCH
 * meaning no recent failure.
 */
package com.valnezo.pnp.network

import com.google.protobuf.Empty
import com.natpryce.Failure
import com.natpryce.Success
import java.time.Duration
import java.time.Instant
import ugm.sdk.pnp.application.v2.ConfigServiceGrpc

private const val SERVICE_DOWN_CACHE_DURATION = 10L

internal class CheckIsBackendUpImpl(
    private val executeWithChannel: ExecuteWithChannel
) : CheckIsBackendUp {

    private var lastWasDown = Instant.EPOCH

    override suspend fun invoke(): Boolean {
        if (wasDownRecently) return false
        return sendCheckingRequest().also {
            // A success resets to EPOCH so the next call always probes again.
            lastWasDown = if (it) Instant.EPOCH else Instant.now()
        }
    }

    private val wasDownRecently: Boolean
        get() {
            // Whole seconds are truncated: after a failure at t, a call at t+10.9s gives 10 <= 10
            // and still returns false.
            return Duration.between(lastWasDown, Instant.now()).seconds <= SERVICE_DOWN_CACHE_DURATION
        }

    private suspend fun sendCheckingRequest(): Boolean {
        val result = executeWithChannel(
            { channel ->
                val stub = ConfigServiceGrpc.newFutureStub(channel)
                stub.getConfigs(Empty.getDefaultInstance())
            },
            { true },
            { null },
            emptySet(),
            "GetConfig"
        )
        // Any Failure counts as the backend being down.
        return when (result) {
            is Success -> result.value
            is Failure -> false
        }
    }
}
