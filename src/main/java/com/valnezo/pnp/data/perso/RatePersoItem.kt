/*
 * Suspending call submitting a rating, selected reasons and comment for a perso; failure yields
 * UserError.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

interface RatePersoItem {
    suspend operator fun invoke(
        rating: Int,
        persoId: PersoId,
        selectedReasons: List<String>,
        comment: String,
    ): Result<Unit, UserError>
}
