/*
 * Reads the Facebook login flag once from the config queries.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database

class GetFacebookLoginEnabled(private val database: Database) {
    operator fun invoke(): Boolean? {
        // Null, not false, when no row is stored.
        return database.configQueries.selectEnableFacebookLogin().executeAsOneOrNull()
    }
}
