/*
 * Suspending lookup returning a PersoId's CallHistoryDto list, or a UserError on failure.
 */
package com.valnezo.pnp.data.perso.call

import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

interface GetCallHistory {
    suspend operator fun invoke(persoId: PersoId): Result<List<CallHistoryDto>, UserError>
}
