/*
 * Internal contract taking an Email for a password reset; success carries no value.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Result
import com.valnezo.pnp.Email
import com.valnezo.pnp.data.UserError

internal interface ResetPassword {
    suspend operator fun invoke(email: Email): Result<Unit, out UserError>
}
