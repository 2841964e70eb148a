/*
 * Sends a magic link by email; a success carries a nullable SendMagicError.
 */
package com.valnezo.pnp.data.magicLink

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface SendMagicLink {
    suspend operator fun invoke(email : String) : Result<SendMagicError?,UserError>
}
