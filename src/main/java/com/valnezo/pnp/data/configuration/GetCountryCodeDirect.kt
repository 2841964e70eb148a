/*
 * Suspendable callable contract that yields a String, or a UserError.
 */
package com.valnezo.pnp.data.configuration

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface GetCountryCodeDirect {
    suspend operator fun invoke(): Result<String, UserError>
}
