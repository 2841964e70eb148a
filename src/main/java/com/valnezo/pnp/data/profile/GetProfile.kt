/*
 * Suspending lookup of a profile, optionally with a Token, yielding ProfileDto or UserError.
 */
package com.valnezo.pnp.data.profile

import com.natpryce.Result
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.UserError

interface GetProfile {

    suspend operator fun invoke(token: Token? = null): Result<ProfileDto, UserError>

}
