/*
 * Reads the single stored form identifier from the config table on the IO dispatcher; executeAsOne
 * throws if the query yields no row or more than one.
 */
package com.valnezo.pnp.data.recipient

import com.valnezo.pnp.Database
import com.valnezo.pnp.FormId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadCreateRecipientFormId(
    private val database: Database,
) {
    suspend operator fun invoke(): FormId = withContext(Dispatchers.IO) {
        database.configQueries
            .selectFormId()
            .executeAsOne()
    }
}
