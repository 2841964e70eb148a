/*
 * Requests a single catalog card by scenario id through the shared gRPC executor.
 */
package com.valnezo.pnp.network.store

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.store.GetScenarioCard
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.catalog.v1.Card
import ugm.sdk.pnp.catalog.v1.GetScenarioCardRequest

internal class GetScenarioCardImpl(private val executor: WireGrpcExecutor) : GetScenarioCard {
    /**
     * The mapper keeps only the response's card field, which the Result types as a nullable Card.
     * Everything else in the response is dropped.
     */
    override suspend fun invoke(scenarioId: Int): Result<Card?, UserError> {
        return executor.execute(
            { executor.serviceClients.catalogService.GetScenarioCard() },
            GetScenarioCardRequest(scenarioId),
            mapper = { response ->
                response.card
            },
            name = "GetScenarioCard"

        )
    }
}
