package com.valnezo.pnp.network.perso

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.GetSharedPersoItem
import com.valnezo.pnp.data.perso.SharedPersoItem
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.perso_item.v1.GetPersoItemRequest

class GetSharedPersoItemImpl(
    private val executor: WireGrpcExecutor,
) : GetSharedPersoItem {
    override suspend fun invoke(token: String): Result<SharedPersoItem, UserError> {
        // A NOT_FOUND status is recovered as SharedPersoItem.Deleted rather than an error, so
        // callers must handle Deleted as a normal success value.
        val response = executor.execute(
            stubMaker = {
                executor.serviceClients.persoItemService
                    .GetPersoItem()
            },
            parameter = GetPersoItemRequest(sharing_token = token),
            block = { it.toSharedPersoItem() },
            recover = ::recoverSharedPersoItem,
            debugTag = "GetSharedPersoItem"
        )
        return response
    }
}
