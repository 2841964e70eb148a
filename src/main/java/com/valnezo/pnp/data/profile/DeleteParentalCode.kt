/*
 * Deletes the stored parental code, running the blocking database write on a dispatcher.
 */
package com.valnezo.pnp.data.profile

import com.valnezo.pnp.Database
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteParentalCode(
    private val database: Database,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Deletes the stored parental code on the given dispatcher.
     */
    suspend fun invoke() {
        // withContext suspends the caller until the query ends on the dispatcher, which is IO
        // unless another one is passed in the constructor.
        withContext(dispatcher) {
            database.profileQueries.deleteParentalCode()
        }
    }

}
