/*
 * Suspending fetch of every pronunciation found for a name, optionally per locale, or a user
 * error.
 */
package com.valnezo.pnp.data.pronunciation

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface FetchNamePronunciationList {
    suspend operator fun invoke(name: String, locale: String? = null): Result<PronunciationList, UserError>
}
