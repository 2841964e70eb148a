/*
 * Reports a view of a perso item to the server through the authenticated gRPC executor. It does
 * this by sending an IncrementView request with the item's id.
 */
package com.valnezo.pnp.network.perso

import com.google.common.util.concurrent.ListenableFuture
import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.RankVideo
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

class RankVideoImpl(private val executor: AuthenticatedExecutor) : RankVideo {
    /**
     * The response is google.protobuf.Empty, so the mapper discards it and success carries only
     * Unit. Failures arrive as the executor's UserError.
     */
    override suspend operator fun invoke(id: PersoId): Result<Unit, UserError> =
        executor.execute(
            request = { channel -> request(channel, id) },
            mapper = { Unit },
            name = "IncrementView"
        )

    private fun request(channel: Channel, id: PersoId): ListenableFuture<Empty> {
        val request = PersoItemServiceGrpc.newFutureStub(channel)
        return request.incrementView(
            PersoItemProto.IncrementViewRequest.newBuilder()
                .setId(id.value.toInt())
                .build()
        )
    }
}
