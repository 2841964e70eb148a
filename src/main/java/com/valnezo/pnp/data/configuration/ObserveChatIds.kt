/*
 * Streams live chat IDs as a map from language code to ID. The query re-runs on the IO dispatcher
 * whenever the table changes, and each row is reshaped into four entries.
 */
package com.valnezo.pnp.data.configuration

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.SelectChatIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveChatIds(
    private val database: Database,
) {
    @Suppress("OPT_IN_USAGE")
    operator fun invoke(): Flow<Map<String, Int>> {
        return database.configQueries
            .selectChatIds()
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .map { selectChatIds ->
                return@map selectChatIds
                    ?.mapLanguages()
                    ?: emptyMap()
            }
    }

    private fun SelectChatIds.mapLanguages(): Map<String, Int> {
        return mapOf(
            "en" to liveChatEN,
            "it" to liveChatIT,
            "es" to liveChatES,
            "fr" to liveChatFR
        )
    }
}
