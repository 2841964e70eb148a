/*
 * Sends a user's rating of a perso item through the RatePersoItem gRPC call run by the executor,
 * and keeps nothing from the response.
 */
package com.valnezo.pnp.network.perso

import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.RatePersoItem
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.perso_item.v1.RatePersoItemRequest

class RatePersoItemImpl(
    private val executor: WireGrpcExecutor,
) : RatePersoItem {
    override suspend fun invoke(
        rating: Int,
        persoId: PersoId,
        selectedReasons: List<String>,
        comment: String,
    ): Result<Unit, UserError> {
        // selectedReasons goes out as the request's tags and the id as an Int, and the mapper
        // returns Unit, so a success carries no data.
        return executor.execute(
            grpcCallFactory = { executor.serviceClients.persoItemService.RatePersoItem() },
            request = RatePersoItemRequest(
                perso_item_id = persoId.value.toInt(),
                rating = rating,
                comment = comment,
                tags = selectedReasons
            ),
            mapper = { },
            name = "RatePersoItem"
        )
    }
}
