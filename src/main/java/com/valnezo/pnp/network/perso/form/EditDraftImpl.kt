/*
 * Replaces a draft's form data through the draft service's Update call and maps the server's reply
 * to a PersoDetails of type DRAFT. It takes the same path through the executor as draft creation,
 * but the request sends only the id and data.
 */
package com.valnezo.pnp.network.perso.form

import com.natpryce.Result
import com.valnezo.pnp.DraftId
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.form.EditDraft
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.perso_item.v1.UpdatePersoItemDraftRequest

class EditDraftImpl(private val executor: WireGrpcExecutor) : EditDraft {

    override suspend fun invoke(
        draftId: DraftId, data: Map<String, String>
    ): Result<PersoDetails, UserError> {
        // Unlike creation, no locale or idempotency key is sent. The returned ScenarioId comes
        // from the response's scenario_id, because the caller supplies none.
        return executor.execute(
            grpcCallFactory = { executor.serviceClients.persoItemDraftService.Update() },
            request = UpdatePersoItemDraftRequest(
                id = draftId.id,
                data_ = data,
            ),
            mapper = { draft ->
                PersoDetails(
                    PersoId(draft.id),
                    ScenarioId(draft.scenario_id),
                    PersoProductType.DRAFT,
                )
            },
            name = "Edit draft",
        )
    }
}
