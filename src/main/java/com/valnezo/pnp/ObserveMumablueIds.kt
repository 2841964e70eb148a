/*
 * Streams the stored mumablue form and scenario ids as a key-to-value map, and reads the config
 * query again on IO whenever it is invalidated.
 */
package com.valnezo.pnp

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.valnezo.pnp.persistence.SelectMumablueIds
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveMumablueIds(
    private val database: Database,
) {
    operator fun invoke(): Flow<Map<String, Serializable>> {
        return database.configQueries.selectMumablueIds().asFlow().mapToOneOrNull(Dispatchers.IO)
            .map { data ->
                if (data == null) {
                    // When no config row exists, the flow emits an empty map rather than null, so
                    // collectors always get a map.
                    emptyMap()
                } else {
                    data.mapIds()
                }
            }
    }

    /**
     * The keys are the companion constants, so callers can look up values without repeating the
     * strings.
     */
    private fun SelectMumablueIds.mapIds() = mapOf(
        MUMA_BLUE_FORM_ID to mumablueFormId,
        MUMA_BLUE_SCENARIO_ID to mumableScenarioId,
    )

    companion object {
        const val MUMA_BLUE_FORM_ID = "mumablueFormId"
        const val MUMA_BLUE_SCENARIO_ID = "mumableScenarioId"
    }
}
