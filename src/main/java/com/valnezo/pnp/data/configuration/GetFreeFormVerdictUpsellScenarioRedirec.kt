/*
 * Reads the upsell redirect scenario id from the config queries once.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database
import com.valnezo.pnp.ScenarioId

class GetFreeFormVerdictUpsellScenarioRedirec(private val database: Database) {
    /**
     * Falls back to ScenarioId(0) when nothing is stored, so callers never get null.
     */
    operator fun invoke(): ScenarioId =
        database.configQueries.selectFreeFormVerdictUpsellScenarioRedirect().executeAsOneOrNull()
            ?: ScenarioId(0)
}
