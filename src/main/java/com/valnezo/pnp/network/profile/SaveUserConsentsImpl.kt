/*
 * Saves the user's consents by wrapping the given map in a SaveUserConsentRequests, sending it to
 * the consent service and discarding the reply, so success is Unit.
 */
package com.valnezo.pnp.network.profile

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.SaveUserConsents
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.legal.v1.SaveUserConsentRequests
import ugm.sdk.pnp.legal.v1.UserConsent

class SaveUserConsentsImpl(private val executor: WireGrpcExecutor) : SaveUserConsents {
    /**
     * An empty map is still sent as a request, because nothing here filters or checks the entries.
     */
    override suspend fun invoke(consentsMap: Map<String, UserConsent>): Result<Unit, UserError> =
        executor.execute(
            { executor.serviceClients.consentService.SaveUserConsents() },
            SaveUserConsentRequests(consentsMap),
            mapper = {},
            name = "saveUserConsents"
        )
}
