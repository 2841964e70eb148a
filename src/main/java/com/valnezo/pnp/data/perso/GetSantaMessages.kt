/*
 * Loads the list of Santa message persos, or a user error.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface GetSantaMessages {
    suspend operator fun invoke(): Result<List<PersoDto>, UserError>
}
