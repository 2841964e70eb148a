package com.valnezo.pnp.data.journey

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError

/**
 * Failure is reported as a UserError in the Result; success carries no value.
 */
interface RegisterJourney {
    /**
     * Register the given recipient for the journey with the given journeyId.
     */
    suspend operator fun invoke(
        recipientId: RecipientId,
        journeyId: Int
    ): Result<Unit, UserError>
}
