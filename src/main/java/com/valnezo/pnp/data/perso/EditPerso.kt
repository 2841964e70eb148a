/*
 * Applies a submitted form to a perso through updatePerso and, only on success, passes the result
 * to the inherited update; failures are returned unchanged.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.natpryce.map
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

class EditPerso(
    private val updatePerso : UpdatePerso,
    database : Database
) : UpdateDatabasePerso(database){
    suspend operator fun invoke(id : PersoId,form : Map<String,String>): Result<Unit, UserError> {
        return updatePerso(id,form).map {
            update(it)
        }
    }
}
