/*
 * Fetches one perso by id and writes it through the inherited update before returning it.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

/**
 * Fetch the perso item and update the database .
 */
class GetAndUpdatePersoItem(
    private val getPersoItem: GetPersoItem,
    database: Database,
) : UpdateDatabasePerso(database) {

    suspend operator fun invoke(id: PersoId): Result<PersoDto, UserError> {
        val result = getPersoItem(id)
        if (result is Success) {
            update(result.value)
        }
        // A failure skips the update and is returned unchanged; a success is rewrapped with the
        // same value.
        return when (result) {
            is Success -> Success(result.value)
            is Failure -> result
        }
    }
}
