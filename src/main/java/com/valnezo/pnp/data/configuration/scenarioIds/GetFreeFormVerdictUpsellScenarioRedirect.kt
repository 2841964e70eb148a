/*
 * Reads the redirect scenario number from config as an Int, giving 0 when the value is missing or
 * not a Double.
 */
package com.valnezo.pnp.data.configuration.scenarioIds

import com.valnezo.pnp.repositories.ConfigRepository

class GetFreeFormVerdictUpsellScenarioRedirect(private val configRepository: ConfigRepository) {
    operator fun invoke(): Int {
        // toInt truncates toward zero, so 3.9 becomes 3.
        return (configRepository.getConfigValue("freeFormVerdictUpsellScenarioRedirect") as? Double? ?: 0.0)
            .toInt()
    }
}
