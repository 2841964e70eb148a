/*
 * Runs the database's deleteRecipients query inside the given coroutine context, which defaults to
 * Dispatchers.IO when none is passed.
 */
package com.valnezo.pnp.data.auth

import com.valnezo.pnp.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ClearRecipients(private val database: Database, private val context: CoroutineContext = Dispatchers.IO) {
    suspend operator fun invoke() {
        withContext(context) {
            database.recipientQueries.deleteRecipients()
        }
    }
}
