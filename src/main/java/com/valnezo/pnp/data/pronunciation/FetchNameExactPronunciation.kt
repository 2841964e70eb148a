/*
 * Suspending lookup of a name's exact-match outcome, optionally per locale, or a user error.
 */
package com.valnezo.pnp.data.pronunciation

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface FetchNameExactPronunciation {
    suspend operator fun invoke(name: String, locale: String? = null): Result<MatchesResult, UserError>
}
