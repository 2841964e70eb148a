/*
 * Contract for sending profile changes; UpdateAndSaveProfile passes a whole ProfileDto and treats
 * Failure as aborting the local save.
 */
package com.valnezo.pnp.data.profile

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface UpdateProfile {
    suspend operator fun invoke(dto: ProfileDto): Result<Unit, UserError>

    suspend operator fun invoke(value: String): Result<Unit, UserError>

    suspend operator fun invoke(value: Boolean): Result<Unit, UserError>
}
