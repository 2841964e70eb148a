/*
 * Contract for registering a user, yielding the new UserId or a UserError.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Result
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.UserRole

interface RegisterUser {

    /**
     * Credential-free overload; RegisterUserImpl routes it through the no-argument account
     * creation path.
     */
    suspend operator fun invoke(): Result<UserId, out UserError>

    suspend operator fun invoke(
        email: Email,
        name: UserName,
        password: Password,
        userRoles: List<UserRole>,
        createAnonymous: Boolean = false
    ): Result<UserId, out UserError>
}
