/*
 * Exposes the Black Friday flag as a Flow that emits again when the tables behind the query
 * change.
 */
package com.valnezo.pnp.data.configuration

import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.valnezo.pnp.Database
import kotlinx.coroutines.flow.Flow

class IsBlackFridayEnabled(private val database: Database) {
     operator fun invoke(): Flow<Boolean?> {
        // Emits null, not false, when no row exists.
        return database.configQueries.selectIsBlackFriday().asFlow().mapToOneOrNull()
    }
}
