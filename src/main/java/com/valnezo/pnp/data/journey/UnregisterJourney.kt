/*
 * Contract for removing a recipient from a journey, reporting failure as a UserError result.
 */
package com.valnezo.pnp.data.journey

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError

interface UnregisterJourney {
    suspend operator fun invoke(
        recipientId: RecipientId,
        journeyId: Int
    ): Result<Unit, UserError>
}
