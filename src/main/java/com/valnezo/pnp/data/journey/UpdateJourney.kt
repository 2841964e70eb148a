/*
 * Contract for submitting string key-value data for a recipient's journey; failures come back as a
 * UserError result.
 */
package com.valnezo.pnp.data.journey

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError

interface UpdateJourney {
    suspend operator fun invoke(
        recipientId: RecipientId,
        journeyId: Int,
        data: Map<String, String>
    ) : Result<Unit, UserError>
}
