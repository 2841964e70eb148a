/*
 * Contract for ranking a perso by id, returning Unit or a UserError.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

interface RankVideo {
    suspend operator fun invoke(id: PersoId): Result<Unit, out UserError>
}
