/*
 * Suspending call that sets a perso's kids-corner visibility and reports failure as UserError.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

interface SetShowInKidsCorner {
    suspend operator fun invoke(persoId: PersoId, show: Boolean): Result<Unit, UserError>
}
