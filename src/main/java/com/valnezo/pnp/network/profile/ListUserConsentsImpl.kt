/*
 * Fetches the user's consents from the consent service and returns the reply's map keyed by
 * string. Unit is passed as the request because the call takes no input.
 */
package com.valnezo.pnp.network.profile

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.ListUserConsents
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.legal.v1.UserConsent

class ListUserConsentsImpl(private val executor: WireGrpcExecutor) : ListUserConsents {
    override suspend fun invoke(): Result<Map<String, UserConsent>, UserError> =
        executor.execute(
            { executor.serviceClients.consentService.ListUserConsent() },
            Unit,
            mapper = { it.consents },
            name = "listUserConsents"
        )
}
