/*
 * Contract for a suspending call that returns the user's tag list or a UserError.
 */
package com.valnezo.pnp.data.gammification

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface GetUserTags {

    suspend operator fun invoke(): Result<List<String>, UserError>
}
