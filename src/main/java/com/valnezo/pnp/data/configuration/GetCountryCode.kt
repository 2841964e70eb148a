/*
 * Exposes the stored country code row as a Flow, which emits again whenever the tables behind the
 * query change.
 */
package com.valnezo.pnp.data.configuration

import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.SelectCountryCode
import kotlinx.coroutines.flow.Flow

class GetCountryCode(private val database: Database) {
     operator fun invoke(): Flow<SelectCountryCode?> {
        // mapToOneOrNull emits null when the query returns no row, so collectors must handle
        // absence.
        return database.configQueries.selectCountryCode().asFlow().mapToOneOrNull()
    }
}
