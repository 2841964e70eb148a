/*
 * Supplies the last recipient's name and picture. It prefers the row from the local query and
 * otherwise falls back to GetRecipients, which also stores whatever it fetches.
 */
package com.valnezo.pnp.data.recipient

import com.natpryce.Success
import com.valnezo.pnp.Database

class GetLastRecipientNameAndPicture(
    private val database: Database,
    private val getRecipients: GetRecipients,
) {

    /**
     * Returns the cached last recipient, otherwise fetches the recipients and takes the last one.
     */
    suspend operator fun invoke(): LastRecipientData? {
        val cachedData = database.recipientQueries.getLastRecipientNameAndPicture()
            .executeAsOneOrNull()?.let {
                LastRecipientData(it.name, it.picture)
            }
        if (cachedData != null) return cachedData

        // The fallback calls getRecipients with no page token and a null group. Any failure gives
        // null rather than the error.
        return when (val result = getRecipients()) {
            is Success -> {
                // An empty fetched list also gives null.
                result.value.lastOrNull()?.let {
                    LastRecipientData(it.name, it.picture)
                }
            }
            else -> null
        }
    }

}
