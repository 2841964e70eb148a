/*
 * Asks the form service for generated system-input data for one scenario, passing the user's
 * entered key-value pairs and the locale through the shared gRPC executor. Only the data_ map of
 * the reply reaches the caller, inside the executor's Result.
 */
package com.valnezo.pnp.network.perso.form.ai

import com.natpryce.Result
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.form.ai.GenerateSystemInputData
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.form.v1.GenerateSystemInputDataRequest

class GenerateSystemInputDataImpl(
    val executor: WireGrpcExecutor,
) : GenerateSystemInputData {
    /**
     * Sends the entered values with scenario and locale, and returns only the response's data_
     * map.
     */
    override suspend fun invoke(
        data: Map<String, String>,
        scenarioId: ScenarioId,
        locale: String
    ): Result<Map<String, String>, UserError> {
        // The call is passed as a lambda, so it is built only when the executor invokes it, not
        // when the request is assembled.
        return executor.execute(
            { executor.serviceClients.formService.GenerateSystemInputData() },
            GenerateSystemInputDataRequest(
                scenario_id = scenarioId.value,
                locale = locale,
                data_ = data
            ),
            mapper = { it.data_ },
            name = "GenerateSystemInputData",
        )
    }
}
