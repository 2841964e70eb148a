/*
 * Suspending fetch of the overall journey state, yielding JourneyStateDto or UserError.
 */
package com.valnezo.pnp.data.journey

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface GetJourneysState {
    suspend operator fun invoke(): Result<JourneyStateDto, UserError>
}
