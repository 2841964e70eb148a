/*
 * Reads the stored premium product order text once, synchronously.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database

class GetPremiumProductOrder(private val database: Database) {
    operator fun invoke(): String? {
        // Null when no row is stored.
        return database.configQueries.selectPremiumProductOrder().executeAsOneOrNull()
    }
}
