/*
 * Wraps the configured free video scenario number in a ScenarioId, using 0 when the value is
 * missing or not a Double.
 */
package com.valnezo.pnp.data.configuration.scenarioIds

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.repositories.ConfigRepository

class GetFreeVideoScenarioId(

    private val configRepository: ConfigRepository,
){
    /**
     * toInt truncates, so 12.0 becomes 12.
     */
    operator fun invoke(): ScenarioId = ScenarioId(
        (configRepository.getConfigValue("freeVideoScenarioId") as? Double? ?: 0.0 )
        .toInt()
    )
}
