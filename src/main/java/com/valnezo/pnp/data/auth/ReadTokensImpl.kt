/*
 * Reads the auth state once by taking the first value of an ObserveTokens flow on the given
 * database, run on dispatcher (IO by default).
 */
package com.valnezo.pnp.data.auth

import com.valnezo.pnp.Database
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ReadTokensImpl(
    database: Database,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : ReadTokens {
    private val observeTokens = ObserveTokens(database)
    override suspend fun invoke(): AuthState = withContext(dispatcher) {
        // first() cancels the query flow after the current state.
        observeTokens().first()
    }
}
