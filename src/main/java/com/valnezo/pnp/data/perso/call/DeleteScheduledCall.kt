/*
 * Suspending invoke contract taking a scheduled-call id plus a PersoId, returning Unit on success
 * or a UserError.
 */
package com.valnezo.pnp.data.perso.call

import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.data.UserError

interface DeleteScheduledCall {
    suspend operator fun invoke(scheduledCallId: ScheduledCallId, persoId: PersoId): Result<Unit, UserError>
}
