/*
 * Contract for account creation. The overloads that take no arguments or an email, user name and
 * password yield tokens plus a profile. The withProfile overload yields only a profile, and all of
 * them fail with UserError.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Result
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.ProfileDto

interface CreateAccount {
    suspend operator fun invoke(): Result<Pair<TokensDto, ProfileDto>, UserError>
    suspend operator fun invoke(email: Email, userName: UserName, password: Password): Result<Pair<TokensDto, ProfileDto>, UserError>
    suspend operator fun invoke(withProfile: Boolean, email: Email, userName: UserName, password: Password): Result<ProfileDto, UserError>

}
