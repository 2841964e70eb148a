/*
 * Reads a comma-separated config string and splits it into a list, using an empty string when the
 * value is missing.
 */
package com.valnezo.pnp.data.configuration.scenarioIds

import com.valnezo.pnp.repositories.ConfigRepository

class GetFreeScenarioVerdictUpsell(private val configRepository: ConfigRepository){
    operator fun invoke(): List<String> {
        // Entries are not trimmed: "1, 2" gives "1" and " 2".
        return (configRepository.getConfigValue("freeScenarioVerdictUpsell") as? String? ?: "")
            .split(",")
    }
}
