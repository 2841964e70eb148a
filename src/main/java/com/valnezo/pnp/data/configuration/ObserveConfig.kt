/*
 * Streams the full configuration as ConfigDto values, re-running the query on the IO dispatcher
 * each time the table changes. mapToOne requires a row, so an empty table makes the flow fail
 * instead of emitting null.
 */
package com.valnezo.pnp.data.configuration

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOne
import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.SelectConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveConfig(
    private val database: Database,
) {
    @Suppress("OPT_IN_USAGE")
    operator fun invoke(): Flow<ConfigDto> {
        return database.configQueries
            .selectConfig()
            .asFlow()
            .mapToOne(Dispatchers.IO)
            .map { it.toDto() }
    }

    /**
     * Copies the row field by field. singleRecipientForm becomes createRecipientFormId, the only
     * renamed field, so changes to the query's columns must be mirrored here.
     */
    fun SelectConfig.toDto(): ConfigDto {
        return ConfigDto(
            environment = this.environment,
            createRecipientFormId = this.singleRecipientForm,
            countryCode = this.countryCode,
            certificateName = this.certificateName,
            liveChatEN = this.liveChatEN,
            liveChatES = this.liveChatES,
            liveChatFR = this.liveChatFR,
            liveChatIT = this.liveChatIT,
            freeVideoScenarioId = this.freeVideoScenarioId,
            freeVideoFormId = this.freeVideoFormId,
        )
    }
}
