package com.valnezo.pnp.data.auth

import com.natpryce.Result
import com.valnezo.pnp.AuthServiceToken
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.ServiceType
import com.valnezo.pnp.data.UserError

interface GetTokens {
    suspend operator fun invoke(email: Email, password: Password): Result<TokensDto, UserError>
    suspend operator fun invoke(serviceType: ServiceType, authServiceToken: AuthServiceToken): Result<TokensDto, UserError>
    /**
     * Unlike the other overloads, this one takes a first name and returns no tokens, only success or a
     * UserError.
     */
    suspend operator fun invoke(serviceType: ServiceType, authServiceToken: AuthServiceToken, firstName: String): Result<Unit, UserError>
}
