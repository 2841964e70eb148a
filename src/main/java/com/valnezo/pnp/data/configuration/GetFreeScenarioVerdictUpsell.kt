/*
 * Reads one stored text setting and splits it on commas.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database

class GetFreeScenarioVerdictUpsell(private val database: Database) {
    operator fun invoke(): List<String> =
        database.configQueries.selectFreeScenarioVerdictUpsell().executeAsOneOrNull()?.split(",") ?: emptyList()
}
