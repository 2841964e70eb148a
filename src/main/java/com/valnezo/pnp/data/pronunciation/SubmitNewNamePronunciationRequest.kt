/*
 * Submits a name with an uploaded file id, optionally per locale, and returns Unit or a user
 * error.
 */
package com.valnezo.pnp.data.pronunciation

import com.natpryce.Result
import com.valnezo.pnp.FileId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.UserError

interface SubmitNewNamePronunciationRequest {
    suspend operator fun invoke(name: RecipientName, id: FileId, locale: String? = null): Result<Unit, UserError>
}
