/*
 * Suspending lookup of an Email, returning an account response or UserError.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Result
import com.valnezo.pnp.Email
import com.valnezo.pnp.data.UserError

interface CheckAccountExist {
    suspend operator fun invoke(email: Email): Result<AccountExistResponse, UserError>
}
