/*
 * Fetches the current drafts through the draft service's List call and returns the raw
 * PersoItemDraft messages without changing them.
 */
package com.valnezo.pnp.network.perso.form

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.form.ListDraftItems
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.perso_item.v1.PersoItemDraft

class ListDraftItemsImpl(private val executor: WireGrpcExecutor) : ListDraftItems {
    override suspend fun invoke(): Result<List<PersoItemDraft>, UserError> {
        // The request is Unit because the call takes no parameters. The mapper passes the
        // response's items list through unchanged.
        return executor.execute(
            grpcCallFactory = { executor.serviceClients.persoItemDraftService.List() },
            request = Unit,
            mapper = { r -> r.items },
            name = "List Draft Items"
        )
    }
}
