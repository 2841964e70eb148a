/*
 * Sends a flatten request for one perso item through the authenticated executor and reports only
 * success or a UserError. The executor hands request a Channel, and the future stub built on that
 * channel returns the server's response as a future.
 */
package com.valnezo.pnp.network.flattening

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

class FlattenPersoItemImpl(
    private val executor: AuthenticatedExecutor
) : FlattenPersoItem {

    override suspend fun invoke(persoId: PersoId, isDownloading: Boolean): Result<Unit, UserError> {
        return executor.execute(
            request = { channel ->
                request(channel = channel, persoId, isDownloading)
            },
            mapper = {  },
            name = "FlattenPersoItem",
        )
    }

    private fun request(
        channel: Channel,
        persoId: PersoId,
        isDownloading: Boolean
    ): ListenableFuture<PersoItemProto.FlattenPersoItemResponse> {
        val stub = PersoItemServiceGrpc.newFutureStub(channel)
        val builder = PersoItemProto.FlattenPersoItemRequest.newBuilder()
            .setId(persoId.value.toInt())

        // When false, the type field stays unset, so the server sees the protobuf default value
        // rather than DOWNLOAD.
        if (isDownloading) {
            builder.type = PersoItemProto.FlatteningType.DOWNLOAD
        }

        return stub.flattenPersoItem(builder.build())
    }
}
