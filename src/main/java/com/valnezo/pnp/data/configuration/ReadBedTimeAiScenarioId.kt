/*
 * Reads the configured bedtime AI scenario id once and synchronously, returning null when none is
 * stored.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database
import com.valnezo.pnp.ScenarioId

class ReadBedTimeAiScenarioId(val database: Database) {
    operator fun invoke(): ScenarioId? = database.configQueries.selectBedtimeAiScenarioId().executeAsOneOrNull()
}
