/*
 * Fetches the live stream list from the live stream gRPC service through the authenticated
 * executor. The executor gets a request function that opens a future stub on the channel it
 * supplies, and a mapper that turns the response into app model objects.
 */
package com.valnezo.pnp.network.ecommerce

import com.google.common.util.concurrent.ListenableFuture
import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.FetchLiveStreamInfos
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.application.v1.LiveStreamInfo
import ugm.sdk.pnp.application.v1.LiveStreamProto
import ugm.sdk.pnp.application.v1.LiveStreamServiceGrpc

class FetchLiveStreamInfosImpl(private val executor: AuthenticatedExecutor) : FetchLiveStreamInfos {
    override suspend fun invoke(): Result<List<LiveStreamInfo>, UserError> {
        // The call is marked retryable. Each response item is serialized to bytes and decoded
        // again with LiveStreamInfo.ADAPTER, and an empty response list gives an empty result.
        return executor.execute(
            request = ::request,
            mapper = { response ->
                response.liveStreamInfosList.map { LiveStreamInfo.ADAPTER.decode(it.toByteArray()) }
            },
            retryable = true,
            name = "fetchLiveStream"
        )
    }

    private fun request(channel: Channel): ListenableFuture<LiveStreamProto.ListLiveStreamResponse> {
        val stub = LiveStreamServiceGrpc.newFutureStub(channel)

        return stub.getLiveStreamInfo(Empty.getDefaultInstance())
    }
}
