/*
 * Contract for loading a scenario's details by id, with failures returned as a UserError in the
 * Result.
 */
package com.valnezo.pnp.data.store

import com.natpryce.Result
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.catalog.v1.ScenarioDetails

interface FetchScenarioDetails {
    suspend operator fun invoke(
        scenarioId: ScenarioId,
    ): Result<ScenarioDetails, UserError>
}
