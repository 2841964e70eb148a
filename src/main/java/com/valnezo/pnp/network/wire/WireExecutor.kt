/*
 * Runs a gRPC call built by the factory, converts the response through mapper, and returns a
 * Result carrying either the mapped DTO or a UserError. recover maps an Int error code to a
 * fallback DTO or to null.
 */
package com.valnezo.pnp.network.wire

import com.natpryce.Result
import com.squareup.wire.GrpcCall
import com.valnezo.pnp.data.UserError

interface WireExecutor {
    suspend fun <REQUEST : Any, RESPONSE : Any, DTO> execute(
        grpcCallFactory: () -> GrpcCall<REQUEST, RESPONSE>,
        request: REQUEST,
        mapper: suspend (RESPONSE) -> DTO,
        recover: (Int) -> DTO? = { null },
        expectedErrors: Collection<Int> = emptySet(),
        shouldRetry: Boolean = false,
        name: String,
        isLongDeadline: Boolean = false,
    ): Result<DTO, UserError>
}
