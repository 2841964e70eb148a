/*
 * Loads the full FAQ content, or fails with a UserError.
 */
package com.valnezo.pnp.data.faq

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface ListFaqArticles {
    suspend operator fun invoke(): Result<FaqContent, UserError>
}
