/*
 * Suspendable contract that saves a map of user consents keyed by string, failing with a
 * UserError.
 */
package com.valnezo.pnp.data.profile

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.legal.v1.UserConsent

interface SaveUserConsents {
    suspend operator fun invoke(consentsMap: Map<String, UserConsent>): Result<Unit, UserError>
}
