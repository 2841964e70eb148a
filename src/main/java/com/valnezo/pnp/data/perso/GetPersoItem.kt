/*
 * Loads one perso by id, yielding it or a user error.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

interface GetPersoItem {
    suspend operator fun invoke(persoId: PersoId): Result<PersoDto, UserError>
}
