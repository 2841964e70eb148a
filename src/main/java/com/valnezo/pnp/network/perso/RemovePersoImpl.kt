/*
 * Deletes a perso item through the gRPC perso-item service. `request` builds the DeletePersoItem
 * call on a given channel. `invoke` passes that builder to the authenticated executor inside
 * `nonCancellableTask.run` and maps the empty reply to Unit.
 */
package com.valnezo.pnp.network.perso

import com.google.common.util.concurrent.ListenableFuture
import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.RemovePerso
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.perso_item.v1.PersoItemProto.DeletePersoItemRequest
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

internal class RemovePersoImpl(
    private val executor: AuthenticatedExecutor,
    private val nonCancellableTask: NonCancellableTask,
) : RemovePerso {

    /**
     * Only builds and sends the request; result mapping and error handling are left to `invoke`.
     */
    fun request(channel: Channel, id: PersoId) : ListenableFuture<Empty> =
        PersoItemServiceGrpc.newFutureStub(channel).deletePersoItem(
            DeletePersoItemRequest.newBuilder()
                .setId(id.value.toInt())
                .build()
        )


    override suspend fun invoke(id: PersoId): Result<Unit, UserError> = nonCancellableTask.run {
        // The executor receives a lambda rather than a channel, so it chooses the channel the
        // request runs on.
        executor.execute(
            request = { channel -> request(channel, id) },
            { Unit },
            name = "DeletePersoItem"
        )
    }
}
