/*
 * Reads the configured bedtime AI scenario id once and synchronously, returning null when none is
 * stored.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.repositories.ConfigRepository

class ReadBedTimeAiScenarioId(val configRepository: ConfigRepository) {
    // The v64 config table has no column for it, so it is read from the remote config entries.
    operator fun invoke(): ScenarioId? =
        (configRepository.getConfigValue("bedtimeAiScenarioId") as? Double)?.toInt()?.let(::ScenarioId)
}
