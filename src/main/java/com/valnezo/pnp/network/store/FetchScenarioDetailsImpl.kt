/*
 * Fetches one scenario's details over gRPC through the authenticated executor. The `request`
 * function builds and sends the call on the channel it is given. The second lambda turns the reply
 * into the other `ScenarioDetails` type, and the outcome comes back as a `Result` with `UserError`
 * on failure.
 */
package com.valnezo.pnp.network.store

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.store.FetchScenarioDetails
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.catalog.v1.CatalogProto
import ugm.sdk.pnp.catalog.v1.CatalogServiceGrpc
import ugm.sdk.pnp.catalog.v1.ScenarioDetails

class FetchScenarioDetailsImpl(
    private val authenticatedExecutor: AuthenticatedExecutor,
) : FetchScenarioDetails {
    override suspend fun invoke(id: ScenarioId): Result<ScenarioDetails, UserError> {
        return authenticatedExecutor.execute(
            {
                request(it, id)
            }, {
                // Converts between the two message classes by serializing the gRPC reply to bytes
                // and decoding those bytes with the `ScenarioDetails` adapter, so fields are
                // matched by their wire encoding, not by Kotlin types.
                ScenarioDetails.ADAPTER.decode(it.toByteArray())
            }, name = "fetch video details"
        )
    }

    private fun request(
        it: Channel,
        id: ScenarioId
    ): ListenableFuture<CatalogProto.ScenarioDetails> {
        // A new future stub is made on each call from the channel the executor passes in, and the
        // id is sent as its raw value.
        return CatalogServiceGrpc.newFutureStub(it).getScenarioDetails(
            CatalogProto.GetScenarioDetailsRequest.newBuilder().setId(id.value).build()
        )
    }
}
