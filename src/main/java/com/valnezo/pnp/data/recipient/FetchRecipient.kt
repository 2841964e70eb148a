/*
 * Suspendable contract that loads a Recipient by its RecipientId, or fails with a UserError.
 */
package com.valnezo.pnp.data.recipient

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.recipient.v1.Recipient

interface FetchRecipient {
    suspend operator fun invoke(recipientId: RecipientId): Result<Recipient, UserError>
}
