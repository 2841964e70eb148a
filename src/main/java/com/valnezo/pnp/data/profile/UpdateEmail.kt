/*
 * Contract for changing the account email, returning Unit or a UserError.
 */
package com.valnezo.pnp.data.profile

import com.natpryce.Result
import com.valnezo.pnp.Email
import com.valnezo.pnp.data.UserError

interface UpdateEmail {
    suspend operator fun invoke(email: Email): Result<Unit, UserError>
}
