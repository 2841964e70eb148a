/*
 * Contract for updating a recipient's fields, given as a name-to-value map whose values may be
 * null; returns Unit or a UserError.
 */
package com.valnezo.pnp.data.recipient

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError

interface UpdateRecipient {

    suspend operator fun invoke(
        fields: Map<String, String?>,
        recipientId: RecipientId,
    ): Result<Unit, UserError>
}
