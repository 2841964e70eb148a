/*
 * Login contract that takes either an email and password or a service type with its token,
 * optionally with a remember flag; each form returns user data or a UserError.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Result
import com.valnezo.pnp.AuthServiceToken
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.ServiceType
import com.valnezo.pnp.data.UserError

interface LoginUser {
    suspend operator fun invoke(email: Email, password: Password): Result<UserDataDto, UserError>
    suspend operator fun invoke(serviceType: ServiceType, authServiceToken: AuthServiceToken, remember:Boolean): Result<UserDataDto, UserError>
    suspend operator fun invoke(serviceType: ServiceType, authServiceToken: AuthServiceToken): Result<UserDataDto, UserError>
}
