/*
 * Contract for removing a recipient by id, giving Unit on success or a UserError.
 */
package com.valnezo.pnp.data.recipient

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError

interface RemoveRecipient {

    suspend operator fun invoke(
        recipientId: RecipientId,
    ): Result<Unit, UserError>
}
