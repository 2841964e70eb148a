/*
 * Writes the new app language on the IO dispatcher, then runs the recipient delete query in the
 * same call.
 */
package com.valnezo.pnp.data.configuration.language

import com.valnezo.pnp.Database
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateAppLanguage (private val database: Database) {
    suspend operator fun invoke(locale: Locale) = withContext(Dispatchers.IO) {
        database.configQueries.updateAppLanguage(locale)
        database.recipientQueries.deleteRecipients()
    }
}
