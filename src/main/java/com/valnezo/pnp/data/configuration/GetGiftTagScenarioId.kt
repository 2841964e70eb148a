/*
 * Reads the gift tag scenario id from the config queries once.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database
import com.valnezo.pnp.ScenarioId

class GetGiftTagScenarioId(private val database: Database) {
    /**
     * Returns ScenarioId(0) when no row is stored, so the result is never null.
     */
    operator fun invoke(): ScenarioId =
        database.configQueries.selectGiftTagScenarioId().executeAsOneOrNull() ?: ScenarioId(0)
}
