/*
 * Suspendable contract that submits a review message with its AI prompt and returns Unit or a
 * UserError.
 */
package com.valnezo.pnp.data.perso.form.ai

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface CreateAiReviewTicket {
    suspend operator fun invoke(reviewMessage: String, aiPrompt: String): Result<Unit, UserError>
}
