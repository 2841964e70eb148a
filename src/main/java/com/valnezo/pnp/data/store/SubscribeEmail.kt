/*
 * Contract for subscribing an email, returning Unit on success or a UserError.
 */
package com.valnezo.pnp.data.store

import com.natpryce.Result
import com.valnezo.pnp.Email
import com.valnezo.pnp.data.UserError

interface SubscribeEmail {
    suspend operator fun invoke(email: Email): Result<Unit, UserError>
}
