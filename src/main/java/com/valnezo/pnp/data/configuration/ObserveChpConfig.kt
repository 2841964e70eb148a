/*
 * Runs the query once on the calling thread, returning its single row or null when none exists.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.SelectChpConfig

class ObserveChpConfig(
    private val database: Database
) {

    operator fun invoke(): SelectChpConfig? {
        return database.configQueries.selectChpConfig().executeAsOneOrNull()
    }
}
