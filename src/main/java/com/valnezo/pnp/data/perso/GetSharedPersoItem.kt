/*
 * Suspending call resolving a shared player token to a SharedPersoItem or UserError.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface GetSharedPersoItem {
    suspend operator fun invoke(token: SharedPlayerToken): Result<SharedPersoItem, UserError>
}
