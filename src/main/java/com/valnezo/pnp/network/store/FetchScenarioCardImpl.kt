/*
 * Finds the catalog card for one scenario by loading the folder details for a slug and searching
 * its groups locally.
 */
package com.valnezo.pnp.network.store

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.store.FetchScenarioCard
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.catalog.v1.Card
import ugm.sdk.pnp.catalog.v1.GetFolderDetailsRequest

internal class FetchScenarioCardImpl(private val executor: WireGrpcExecutor) : FetchScenarioCard {
    /**
     * The mapper takes the first group that holds a card whose video or call scenario_id equals
     * scenarioId, then the first such card in that group. If no card matches, the result is a
     * successful null rather than a UserError.
     */
    override suspend fun invoke(scenarioId: Int, isLoggedIn: Boolean, slug: String): Result<Card?, UserError> {
        return executor.execute(
            { executor.serviceClients.catalogService.GetFolderDetails() },
            GetFolderDetailsRequest(slug),
            mapper = {
                val group = it.groups.find { group ->
                    group.cards.any { card ->
                        card.video?.scenario_id == scenarioId || card.call?.scenario_id == scenarioId
                    }
                }
                group?.cards?.find { card ->
                    card.video?.scenario_id == scenarioId || card.call?.scenario_id == scenarioId
                }
            },
            name = "FetchScenarioCard"
        )
    }
}
