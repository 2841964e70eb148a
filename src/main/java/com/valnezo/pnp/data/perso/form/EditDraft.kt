/*
 * Suspending update of a draft's field values by id, returning updated PersoDetails or a
 * UserError.
 */
package com.valnezo.pnp.data.perso.form

import com.natpryce.Result
import com.valnezo.pnp.DraftId
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.data.UserError

interface EditDraft {
    suspend fun invoke(draftId: DraftId, data: Map<String, String>): Result<PersoDetails, UserError>
}
