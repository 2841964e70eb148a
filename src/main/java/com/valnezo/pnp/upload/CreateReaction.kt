/*
 * Suspending call taking a PersoId and an uploaded FileId, yielding Unit or a CallError.
 */
package com.valnezo.pnp.upload

import com.natpryce.Result
import com.valnezo.pnp.FileId
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.CallError

interface CreateReaction {
    suspend operator fun invoke(persoId: PersoId, uploadedFile: FileId): Result<Unit, out CallError>
}
