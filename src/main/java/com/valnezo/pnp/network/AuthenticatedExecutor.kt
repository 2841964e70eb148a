package com.valnezo.pnp.network

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsTokenExpired
import com.valnezo.pnp.data.auth.RefreshToken
import io.grpc.Channel
import io.grpc.Status

/**
 * Like AnonymousExecutor, but each call runs inside executeOrRefreshToken with the expiry check
 * and refresh use cases.
 */
class AuthenticatedExecutor(
    private val executeWithChannel: ExecuteWithChannel,
    private val refreshToken: RefreshToken,
    private val errorHandlingExecutor: ErrorHandlingExecutor,
    private val isTokenExpired: IsTokenExpired
) : Executor {

    override suspend fun <RESPONSE, DTO> execute(
        request: (Channel) -> ListenableFuture<RESPONSE>,
        mapper: suspend (RESPONSE) -> DTO,
        recover: (Status.Code) -> DTO,
        expectedErrors: Collection<Status.Code>,
        retryable: Boolean,
        serviceName: String
    ): Result<DTO, UserError> {

        // The caller's retryable argument is not used here. errorHandlingExecutor always receives
        // true.
        return errorHandlingExecutor.execute(
            callBack = {
                executeOrRefreshToken(
                    refreshToken = refreshToken,
                    isTokenExpired = isTokenExpired,
                    function = {
                        executeWithChannel(
                            request = { channel -> request(channel) },
                            mapper = mapper,
                            recover = recover,
                            expectedErrors = expectedErrors,
                            serviceName = serviceName,
                        )
                    }
                )
            },
            retryable = true
        )
    }
}
