/*
 * Contract for observing verdict update status changes of one perso item as a flow.
 */
package com.valnezo.pnp.pusher

import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.perso.VerdictUpdateStatus
import kotlinx.coroutines.flow.Flow

interface ObserveVerdictUpdateStatus{
    operator fun invoke(persoId: PersoId): Flow<VerdictUpdateStatus>
}
