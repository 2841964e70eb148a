/*
 * Checks the grpc-java mapper (mapFailure) and the Wire mapper (mapWireFailure) side by side. Both
 * are fed the same description, "bad input", and the call name "Call", with an optional set of
 * expected codes. The error messages on the two stacks differ only in spacing around the colon.
 */
package com.valnezo.pnp.network

import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.network.wire.mapWireFailure
import io.grpc.Status
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a failed call's status becomes the error the executors act on (refresh, retry screen, user error). */
class ErrorMappingTest {

    /**
     * With no expected codes, every status goes through the fixed mappings.
     */
    private fun grpc(code: Status.Code, expected: Set<Status.Code> = emptySet()) =
        mapFailure(Status.fromCode(code).withDescription("bad input").asRuntimeException(), expected, "Call")

    /**
     * Wire gives its expected codes as Ints, so a set is built from GrpcStatus codes.
     */
    private fun wire(status: GrpcStatus, expected: Set<Int> = emptySet()) =
        mapWireFailure(GrpcException(status, "bad input", null), expected, "Call")

    @Test
    fun `UNAUTHENTICATED is the authentication error that triggers a refresh`() {
        val auth = CallError.UserCallError(UserError.AuthenticationError)
        assertEquals(auth, grpc(Status.Code.UNAUTHENTICATED))
        assertEquals(auth, wire(GrpcStatus.UNAUTHENTICATED))
    }

    @Test
    fun `a timeout is a network error and an unavailable server a server error`() {
        // Timeouts and unavailable servers are both marked true. The grpc-java message reads "Call
        // error : X" and the Wire message "Call error: X".
        assertEquals(CallError.NetworkError(true, "Call error : DEADLINE_EXCEEDED"), grpc(Status.Code.DEADLINE_EXCEEDED))
        assertEquals(CallError.ServerError(true, "Call error : UNAVAILABLE"), grpc(Status.Code.UNAVAILABLE))
        assertEquals(CallError.NetworkError(true, "Call error: DEADLINE_EXCEEDED"), wire(GrpcStatus.DEADLINE_EXCEEDED))
        assertEquals(CallError.ServerError(true, "Call error: UNAVAILABLE"), wire(GrpcStatus.UNAVAILABLE))
    }

    @Test
    fun `an expected code becomes a request error with the server's message`() {
        val request = CallError.UserCallError(UserError.RequestError("bad input"))
        // An expected code passes the server's description through as the request error's text.
        assertEquals(request, grpc(Status.Code.INVALID_ARGUMENT, setOf(Status.Code.INVALID_ARGUMENT)))
        // The same code, when not expected, becomes a server error marked false.
        assertEquals(CallError.ServerError(false, "Call error : INVALID_ARGUMENT"), grpc(Status.Code.INVALID_ARGUMENT))
        // On the Wire stack an expected code wins over the fixed mappings, UNAUTHENTICATED included.
        assertEquals(request, wire(GrpcStatus.UNAUTHENTICATED, setOf(GrpcStatus.UNAUTHENTICATED.code)))
    }
}
