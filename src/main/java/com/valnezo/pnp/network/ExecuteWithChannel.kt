/*
 * Adapts executeFutureRequest to requests built from a gRPC Channel, taking the channel from the
 * factory and supplying the connectivity check held by the instance, so callers pass only the
 * request, mapper, error handling and service name.
 */
package com.valnezo.pnp.network

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.data.CallError
import io.grpc.Channel
import io.grpc.Status

/**
 * ## Wrap a Grpc [Channel] and provide utility functions for request **execution**
 */
class ExecuteWithChannel(
    private val channelFactory: ChannelFactory,
    private val isNetworkConnected: IsNetworkConnected,
) {
    internal suspend operator fun <RESPONSE, DTO> invoke(
        request: (Channel) -> ListenableFuture<RESPONSE>,
        mapper: suspend (RESPONSE) -> DTO,
        recover: (Status.Code) -> DTO? = { null },
        expectedErrors: Collection<Status.Code> = emptySet(),
        serviceName: String
    ): Result<DTO, CallError> {
        // The channel is read inside the lambda, so it is fetched only when the request runs,
        // after the context switch and checkRequestRate; the default context is kept.
        return executeFutureRequest(
            request = { request(channelFactory.channel) },
            mapper = mapper,
            recover = recover,
            expectedErrors = expectedErrors,
            isNetworkConnected = isNetworkConnected,
            serviceName = serviceName
        )
    }
}
