/*
 * Contract for removing a perso by id, failing with a UserError.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

interface RemovePerso {
    suspend operator fun invoke(id: PersoId): Result<Unit, out UserError>
}
