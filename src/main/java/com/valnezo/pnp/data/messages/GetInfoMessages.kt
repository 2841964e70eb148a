/*
 * Contract for a suspending fetch of info messages that returns the list or a UserError.
 */
package com.valnezo.pnp.data.messages

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface GetInfoMessages {

    suspend operator fun invoke(): Result<List<InfoMessageDto>, UserError>
}
