/*
 * Unit-returning overload for calls whose response body is ignored. It maps every response to
 * Unit, forwards the remaining options unchanged, and always uses the normal deadline. The JvmName
 * annotation fixes the JVM class name to WireExecutorKt.
 */
@file:JvmName("WireExecutorKt")

package com.valnezo.pnp.network.wire

import com.natpryce.Result
import com.squareup.wire.GrpcCall
import com.valnezo.pnp.data.UserError

suspend fun <REQUEST : Any, RESPONSE : Any> WireExecutor.execute(
    grpcCallFactory: () -> GrpcCall<REQUEST, RESPONSE>,
    request: REQUEST,
    recover: (Int) -> Unit? = { null },
    expectedErrors: Collection<Int> = emptySet(),
    shouldRetry: Boolean = false,
    name: String,
): Result<Unit, UserError> =
    execute(
        grpcCallFactory,
        request,
        mapper = { _: RESPONSE -> Unit },
        recover = recover,
        expectedErrors = expectedErrors,
        shouldRetry = shouldRetry,
        name = name,
        isLongDeadline = false,
    )
