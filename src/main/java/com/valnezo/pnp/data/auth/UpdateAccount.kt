/*
 * Contract with two update overloads, one for email and user name and one for profile fields where
 * birthday may be null; both return Unit or a UserError.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Result
import com.valnezo.pnp.Email
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.UserError
import java.time.ZonedDateTime

interface UpdateAccount {
    suspend operator fun invoke(email: Email, userName: UserName): Result<Unit, out UserError>

    suspend operator fun invoke(
        firstName: String,
        lastName: String,
        birthday: ZonedDateTime?,
        marketingPushAccepted: Boolean,
        marketingEmailAccepted: Boolean,
    ): Result<Unit, out UserError>
}
