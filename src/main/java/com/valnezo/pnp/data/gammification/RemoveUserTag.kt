/*
 * Contract for a suspending call that takes one tag and returns Unit or a UserError.
 */
package com.valnezo.pnp.data.gammification

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface RemoveUserTag {

    suspend operator fun invoke(tag: String): Result<Unit, UserError>
}
