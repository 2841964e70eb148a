/*
 * Updates a perso by id from string parameters, giving back the updated PersoDto or a UserError.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

interface UpdatePerso {
    suspend operator fun invoke(id: PersoId, params: Map<String, String?>): Result<PersoDto, UserError>
}
