/*
 * Declares loading a recipient's data as a string map by its id, or a user error.
 */
package com.valnezo.pnp.data.recipient

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError

interface GetRecipientData {
    suspend operator fun invoke(recipientId: RecipientId): Result<Map<String, String>, UserError>
}
