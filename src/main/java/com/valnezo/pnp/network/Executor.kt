/*
 * Declares an executor that returns UserError results, plus an extension for calls whose response
 * carries nothing the caller needs.
 */
package com.valnezo.pnp.network

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import io.grpc.Channel
import io.grpc.Status

interface Executor {
    suspend fun <RESPONSE, DTO> execute(
        request: (Channel) -> ListenableFuture<RESPONSE>,
        mapper: suspend (RESPONSE) -> DTO,
        recover: (Status.Code) -> DTO? = { null },
        expectedErrors: Collection<Status.Code> = emptySet(),
        retryable: Boolean = false,
        name: String
    ): Result<DTO, UserError>
}

/**
 * The mapper ignores the response, so any success becomes Unit, and invalidate is passed where
 * recover goes.
 */
suspend fun <RESPONSE> Executor.execute(
    invalidate: (Status.Code) -> Unit? = { null },
    expectedErrors: Collection<Status.Code> = emptySet(),
    request: (Channel) -> ListenableFuture<RESPONSE>,
    retryable: Boolean = false,
    name: String
): Result<Unit, UserError> = execute(request, { }, invalidate, expectedErrors, retryable, name)
