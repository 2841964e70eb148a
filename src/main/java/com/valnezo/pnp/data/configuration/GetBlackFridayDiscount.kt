/*
 * Reads the stored discount setting once, synchronously, from the config queries.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database

class GetBlackFridayDiscount(private val database: Database) {
    operator fun invoke(): String {
        // If no row is stored, this returns an empty string rather than null.
        return database.configQueries.selectBlackFridayDiscount().executeAsOneOrNull() ?: ""
    }
}
