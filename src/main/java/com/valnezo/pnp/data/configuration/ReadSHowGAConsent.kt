/*
 * Reads the stored showGAConsent flag synchronously, treating a missing value as false.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database

class ReadSHowGAConsent(private val database: Database) {
    operator fun invoke(): Boolean =
        database.configQueries.selectshowGAConsent().executeAsOneOrNull() ?: false
}
