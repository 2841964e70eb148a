/*
 * Reads the stored premium tab style text once, synchronously.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database

class GetPremiumTabStyle(private val database: Database) {
    operator fun invoke(): String? {
        // Null when no row is stored.
        return database.configQueries.selectPremiumTabStyle().executeAsOneOrNull()
    }
}
