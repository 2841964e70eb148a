/*
 * Writes a new parental code to the local database away from the caller's dispatcher.
 */
package com.valnezo.pnp.data.profile

import com.valnezo.pnp.Database
import com.valnezo.pnp.ParentalCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateParentalCode(
    private val database: Database,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend operator fun invoke(code: ParentalCode) {
        // The caller suspends until the write completes on the injected dispatcher, which is IO by
        // default.
        withContext(dispatcher) {
            database.profileQueries.updateParentalCode(code)
        }
    }
}
