/*
 * Returns the stored app language, or null when the config query yields no row.
 */
package com.valnezo.pnp.data.configuration.language

import com.valnezo.pnp.Database
import java.util.Locale

class ReadLocale (private val database: Database) {
    operator fun invoke(): Locale? {
        return database.configQueries.getAppLanguage().executeAsOneOrNull()?.appLanguage
    }
}
