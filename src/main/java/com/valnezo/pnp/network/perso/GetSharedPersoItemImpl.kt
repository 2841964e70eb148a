/*
 * Fetches the perso item shared through a player token by handing the executor a factory for the
 * GetPersoItem gRPC call, a request carrying the token's value, a mapper into SharedPersoItem and
 * a status-code recovery.
 */
package com.valnezo.pnp.network.perso

import com.natpryce.Result
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.GetSharedPersoItem
import com.valnezo.pnp.data.perso.SharedPersoItem
import com.valnezo.pnp.data.perso.SharedPlayerToken
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.perso_item.v1.GetPersoItemRequest

class GetSharedPersoItemImpl(
    private val executor: WireGrpcExecutor,
    private val urlMapper: UrlMapper,
) : GetSharedPersoItem {
    /**
     * Through recoverSharedPersoItem a NOT_FOUND status becomes SharedPersoItem.Deleted, and every
     * other status code gets null from it.
     */
    override suspend fun invoke(token: SharedPlayerToken): Result<SharedPersoItem, UserError> {
        return executor.execute(
            grpcCallFactory = {
                executor.serviceClients.persoItemService
                    .GetPersoItem()
            },
            request = GetPersoItemRequest(token = token.value),
            mapper = { it.toSharedPersoItem(urlMapper) },
            recover = ::recoverSharedPersoItem,
            name = "GetSharedPersoItem"
        )
    }
}
