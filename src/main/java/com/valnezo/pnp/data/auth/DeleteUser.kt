/*
 * Contract for deleting the user, which reports Unit on success or a UserError.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface DeleteUser {
    suspend operator fun invoke(): Result<Unit, UserError>
}
