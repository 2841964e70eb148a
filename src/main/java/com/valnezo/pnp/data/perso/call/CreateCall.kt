/*
 * Suspending invoke contract taking a PendingCallRequestDto; success carries only Unit, failure a
 * UserError.
 */
package com.valnezo.pnp.data.perso.call

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.store.call.PendingCallRequestDto

interface CreateCall {
    suspend operator fun invoke(request: PendingCallRequestDto): Result<Unit, UserError>
}
