/*
 * Suspending deletion of a draft by id, yielding Unit or a UserError.
 */
package com.valnezo.pnp.data.perso.form

import com.natpryce.Result
import com.valnezo.pnp.DraftId
import com.valnezo.pnp.data.UserError

interface DeleteDraft {
    suspend fun invoke(draftId: DraftId): Result<Unit, UserError>
}
