/*
 * Fetches a perso's latest phone number and, only when the fetch succeeds, passes the DTO to the
 * inherited update before returning it.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.natpryce.map
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

class FetchAndUpdateLatestPhoneNumber(
    private val fetchLatestPhoneNumber: FetchLatestPhoneNumber,
    database: Database
) : UpdateDatabasePerso(database) {

    suspend operator fun invoke(id : PersoId): Result<PersoDto, UserError> {
        return fetchLatestPhoneNumber(id).map {
            update(it)
            // Returns the fetched DTO rather than update's result.
            it
        }
    }
}
