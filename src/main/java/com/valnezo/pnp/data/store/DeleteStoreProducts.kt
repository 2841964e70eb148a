/*
 * Clears all stored store folders on the given coroutine context, IO by default, so the database
 * call stays off the caller's thread.
 */
package com.valnezo.pnp.data.store

import com.valnezo.pnp.Database
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteStoreProducts(
    private val database: Database,
    private val context: CoroutineContext = Dispatchers.IO,
) {
    suspend operator fun invoke() {
        withContext(context) {
            database.storeFolderQueries.deleteAllStoreFolders()
        }
    }
}
