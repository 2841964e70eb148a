/*
 * Ends the support chat identified by chatId, returning Unit or a UserError.
 */
package com.valnezo.pnp.data.chatbot

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface EndSupportChat {
    suspend operator fun invoke(chatId: String): Result<Unit, UserError>
}
