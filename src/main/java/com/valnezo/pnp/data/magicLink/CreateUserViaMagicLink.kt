/*
 * Contract for creating a user from a magic-link token and profile fields, returning a
 * CreateUserResponse or a UserError.
 */
package com.valnezo.pnp.data.magicLink

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import java.time.Instant
import ugm.sdk.pnp.user.v1.CreateUserResponse

interface CreateUserViaMagicLink {
    suspend operator fun invoke(
        token: String,
        firstName: String,
        ageRange: String,
        lastName: String?,
        birthDate: Instant? = null
    ): Result<CreateUserResponse, UserError>
}
