/*
 * Reads the single and multi bedtime call scenario IDs from config and returns them together.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.repositories.ConfigRepository

class ReadChpBedtimeScenarioId(private val configRepository: ConfigRepository) {
    operator fun invoke(): ChpBedtimeCallScenarioIds {
        // Config numbers arrive as Double: 12.0 becomes 12L; a missing or non-Double value gives
        // 0L.
        val single = (configRepository.getConfigValue("chpBedtimeCallScenarioId") as? Double)?.toLong() ?: 0L
        val multi = (configRepository.getConfigValue("chpBedtimeCallMultiScenarioId") as? Double)?.toLong() ?: 0L
        return ChpBedtimeCallScenarioIds(single, multi)
    }
}
