/*
 * Suspending call that shares a perso with addresses in a ShareEmailType; the nested Result
 * shadows com.natpryce.Result, so the return type is fully qualified.
 */
package com.valnezo.pnp.data.perso.email

import com.valnezo.pnp.Email
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

interface ShareByEmail {
    enum class Result {
        OK,
        INVALID_ADDRESS
    }

    suspend operator fun invoke(
        perso: PersoId,
        emails: Collection<Email>,
        type: ShareEmailType,
    ): com.natpryce.Result<Result, UserError>
}
