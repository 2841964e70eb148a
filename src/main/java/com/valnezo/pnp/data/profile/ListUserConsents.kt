/*
 * Suspendable contract returning the user's consents keyed by string, or a UserError.
 */
package com.valnezo.pnp.data.profile

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.legal.v1.UserConsent

interface ListUserConsents {
    suspend operator fun invoke(): Result<Map<String, UserConsent>, UserError>
}
