/*
 * Deletes one draft by its id through the draft service's Delete call, using the shared executor,
 * and reports only success or a UserError.
 */
package com.valnezo.pnp.network.perso.form

import com.natpryce.Result
import com.valnezo.pnp.DraftId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.form.DeleteDraft
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.perso_item.v1.DeletePersoItemDraftRequest

class DeleteDraftImpl(private val executor: WireGrpcExecutor) : DeleteDraft {

    override suspend fun invoke(draftId: DraftId): Result<Unit, UserError> {
        // The mapper ignores the response body and yields Unit, so a success result carries no
        // data.
        return executor.execute(
            grpcCallFactory = { executor.serviceClients.persoItemDraftService.Delete() },
            request = DeletePersoItemDraftRequest(
                id = draftId.id,
            ),
            mapper = { },
            name = "Delete draft",
        )
    }
}
