/*
 * Sends a perso item's edited form fields to the PersoItem gRPC service and returns the updated
 * item as a PersoDto or a UserError. invoke hands the request to an AuthenticatedExecutor, which
 * supplies the channel, and PersoItemHelper.toDto turns the returned PersoItem into a PersoDto
 * using the UrlMapper.
 */
package com.valnezo.pnp.network.perso

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.UpdatePerso
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import io.grpc.Status
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

class UpdatePersoImpl(
    private val executor: AuthenticatedExecutor,
    private val nonCancellableTask: NonCancellableTask,
    private val urlMapper: UrlMapper,
) : UpdatePerso {
    override suspend fun invoke(persoId: PersoId, formState: Map<String, String?>): Result<PersoDto, UserError> {
        // The whole executor call runs inside nonCancellableTask.run, and its result is returned
        // unchanged.
        return nonCancellableTask.run {
            // INVALID_ARGUMENT is passed to the executor as an expected error code, and the call
            // is named UpdatePersoData.
            executor.execute(
                { channel: Channel ->
                    // An unset (null) form value is sent empty.
                    request(channel, formState.mapValues { it.value.orEmpty() }, persoId)
                },
                mapper = { PersoItemHelper.toDto(it, urlMapper) },
                expectedErrors = setOf(Status.Code.INVALID_ARGUMENT),
                name = "UpdatePersoData"
            )
        }
    }

    private fun request(
        channel: Channel,
        data: Map<String, String>,
        id: PersoId
    ): ListenableFuture<PersoItemProto.PersoItem> {
        // A new future stub is built on the given channel for each call. Every form entry, keyed
        // by field name, goes into the request's data map, next to the id converted to Int.
        return PersoItemServiceGrpc.newFutureStub(channel)
            .updatePersoData(
                PersoItemProto.UpdatePersoDataRequest.newBuilder()
                    .setId(id.value.toInt())
                    .putAllData(data)
                    .build()
            )
    }

}
