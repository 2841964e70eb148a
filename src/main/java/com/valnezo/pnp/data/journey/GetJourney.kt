/*
 * Suspending lookup of one journey by recipient and id, yielding a JourneyDto or UserError.
 */
package com.valnezo.pnp.data.journey

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError

interface GetJourney {
    suspend operator fun invoke(
        recipientId: RecipientId,
        journeyId: Int
    ): Result<JourneyDto, UserError>
}
