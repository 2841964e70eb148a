/*
 * Contract for a suspending password change that yields a ChangePasswordResponse or a UserError.
 */
package com.valnezo.pnp.data.profile

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface ChangePassword {
    suspend fun invoke(dto: ChangePasswordDto): Result<ChangePasswordResponse, UserError>
}
