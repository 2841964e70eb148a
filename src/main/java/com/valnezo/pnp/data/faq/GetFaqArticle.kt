/*
 * Fetches one FAQ article by its code, or fails with a UserError.
 */
package com.valnezo.pnp.data.faq

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface GetFaqArticle {
    suspend operator fun invoke(code: String): Result<FaqArticle, UserError>
}
