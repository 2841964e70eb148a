/*
 * Reads the kinder-disabled configuration row once and returns the query's generated row type.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.SelectKinderDisabledConfig

class GetKinderDisableConfig(private val database: Database) {
    operator fun invoke(): SelectKinderDisabledConfig? {
        // Null when the query yields no row.
        return database.configQueries.selectKinderDisabledConfig().executeAsOneOrNull()
    }
}
