/*
 * Sends the submitted form values to the draft service's Create call and turns the returned draft
 * into a PersoDetails marked as product type DRAFT. The shared WireGrpcExecutor builds the call
 * from the factory, sends the request, applies the mapper to the response and returns a Result
 * that carries either the mapped value or a UserError.
 */
package com.valnezo.pnp.network.perso.form

import com.natpryce.Result
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.form.CreateDraft
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import java.util.UUID
import ugm.sdk.pnp.perso_item.v1.CreatePersoItemDraftRequest

class CreateDraftImpl(private val executor: WireGrpcExecutor) : CreateDraft {

    override suspend fun invoke(
        formState: Map<String, String>,
        locale: String?,
        scenarioId: ScenarioId,
    ): Result<PersoDetails, UserError> {
        // A null locale becomes "en". Each invoke makes a fresh random UUID as the idempotency
        // key, so two separate invocations never share a key, even with identical form data.
        return executor.execute(
            grpcCallFactory = { executor.serviceClients.persoItemDraftService.Create() },
            request = CreatePersoItemDraftRequest(
                scenario_id = scenarioId.value,
                data_ = formState,
                locale = locale ?: "en",
                idempotency_key = UUID.randomUUID().toString(),
            ),
            mapper = { draft ->
                PersoDetails(
                    PersoId(draft.id),
                    ScenarioId(draft.scenario_id),
                    PersoProductType.DRAFT,
                )
            },
            name = "CreateDraft",
        )
    }
}
