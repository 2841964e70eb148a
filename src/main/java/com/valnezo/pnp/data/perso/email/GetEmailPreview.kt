/*
 * Suspending call that turns a PersoId into an EmailContentDto or a UserError.
 */
package com.valnezo.pnp.data.perso.email

import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

interface GetEmailPreview {
    suspend operator fun invoke(persoId: PersoId): Result<EmailContentDto, UserError>
}
