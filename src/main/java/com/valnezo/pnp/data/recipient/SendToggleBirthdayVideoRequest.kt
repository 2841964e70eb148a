/*
 * Contract for sending a birthday-video permission change; on success the Boolean is the value the
 * caller stores.
 */
package com.valnezo.pnp.data.recipient

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError

interface SendToggleBirthdayVideoRequest {

    suspend operator fun invoke(
        recipientId: RecipientId,
        isAllowed: Boolean,
    ): Result<Boolean, UserError>
}
