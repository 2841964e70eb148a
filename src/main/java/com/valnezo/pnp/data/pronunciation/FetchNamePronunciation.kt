package com.valnezo.pnp.data.pronunciation

import com.natpryce.Result
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.data.UserError

interface FetchNamePronunciation {
    /**
     * Looks up by code; the locale is optional and defaults to null.
     */
    suspend operator fun invoke(code: NamePronunciationCode, locale: String? = null): Result<Pronunciation, UserError>
}
