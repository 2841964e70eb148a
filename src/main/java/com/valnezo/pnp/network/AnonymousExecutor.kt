/*
 * Runs a gRPC call without any token handling. The request, mapper, recover function and expected
 * codes go to ExecuteWithChannel inside a deferred action. ErrorHandlingExecutor runs that action,
 * applies the caller's retryable flag as shouldRetry, and returns a UserError result rather than a
 * CallError.
 */
package com.valnezo.pnp.network

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.UserError
import io.grpc.Channel
import io.grpc.Status

class AnonymousExecutor(
    private val executeWithChannel: ExecuteWithChannel,
    private val errorHandlingExecutor: ErrorHandlingExecutor,
) : Executor {
    override suspend fun <RESPONSE, DTO> execute(
        request: (Channel) -> ListenableFuture<RESPONSE>,
        mapper: suspend (RESPONSE) -> DTO,
        recover: (Status.Code) -> DTO?,
        expectedErrors: Collection<Status.Code>,
        retryable: Boolean,
        name: String
    ): Result<DTO, UserError> {

        // The call is deferred in a lambda, so nothing is sent until the error handler invokes it.
        val callBackCall: suspend () -> Result<DTO, CallError> = {
            executeWithChannel(
                request = { channel -> request(channel) },
                mapper = mapper,
                recover = recover,
                expectedErrors = expectedErrors,
                serviceName = name,
            )
        }
        return errorHandlingExecutor.execute(
            action = callBackCall,
            shouldRetry = retryable
        )
    }
}
