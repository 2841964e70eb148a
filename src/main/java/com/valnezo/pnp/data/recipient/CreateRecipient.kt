/*
 * Declares how recipient form fields are submitted, yielding the created recipient or a user
 * error.
 */
package com.valnezo.pnp.data.recipient

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface CreateRecipient {
    suspend operator fun invoke(formState: Map<String, String?>):
            Result<RecipientDto, UserError>
}
