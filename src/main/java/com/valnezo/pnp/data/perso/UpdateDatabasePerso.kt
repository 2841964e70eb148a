/*
 * Runs updatePerso for one PersoDto on Dispatchers.IO, so the database write does not block the
 * calling thread.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class UpdateDatabasePerso(
    private val database: Database,
) {
    suspend fun update(dto: PersoDto) {
        withContext(Dispatchers.IO) {
            updatePerso(database, dto)
        }
    }
}
