/*
 * Contract for a suspending call that sets a new password using a token, and yields Unit or a
 * UserError.
 */
package com.valnezo.pnp.data.profile

import com.natpryce.Result
import com.valnezo.pnp.Password
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.UserError

interface ConfirmNewPassword {
    suspend fun invoke(token: Token, password: Password): Result<Unit, UserError>
}
