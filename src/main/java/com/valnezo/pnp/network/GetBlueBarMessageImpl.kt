/*
 * Fetches the catalog's bar message through an authenticated executor. The request opens a future
 * stub on the executor's channel, and the mapper turns the response into a BarMessage.
 */
package com.valnezo.pnp.network

import com.google.protobuf.Empty
import com.valnezo.pnp.data.store.GetBlueBarMessage
import ugm.sdk.pnp.catalog.v1.BarMessage
import ugm.sdk.pnp.catalog.v1.CatalogServiceGrpc

class GetBlueBarMessageImpl(
    private val executor: AuthenticatedExecutor,
) : GetBlueBarMessage {
    /**
     * When the response has no bar message, the mapper returns null. Otherwise it serializes the
     * field to bytes and decodes them with BarMessage.ADAPTER.
     */
    override suspend operator fun invoke() =
        executor.execute(
            request = { channel ->
                val catalogService = CatalogServiceGrpc.newFutureStub(channel)
                catalogService.getBarMessage(Empty.getDefaultInstance())
            },
            mapper = { messageResponse ->
                if (messageResponse.hasBarMessage()) BarMessage.ADAPTER.decode(messageResponse.barMessage.toByteArray()) else null
            },
            name = "getBarMessage",
        )
}
