/*
 * Contract for fetching a perso's latest phone number as a PersoDto or a UserError.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

interface FetchLatestPhoneNumber {
    suspend operator fun invoke(id: PersoId) : Result<PersoDto,UserError>
}
