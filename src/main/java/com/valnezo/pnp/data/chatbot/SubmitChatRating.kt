/*
 * Rates a support chat by id with an Int rating; the comment defaults to null.
 */
package com.valnezo.pnp.data.chatbot

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface SubmitChatRating {
    suspend operator fun invoke(chatId: String, rating: Int, comment: String? = null): Result<Unit, UserError>
}
