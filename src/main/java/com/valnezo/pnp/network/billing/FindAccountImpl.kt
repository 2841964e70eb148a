/*
 * Sends purchases to the play store service's FindAccount call through WireGrpcExecutor and keeps
 * only the reply's refresh_token; failures come back as UserError.
 */
package com.valnezo.pnp.network.billing

import com.natpryce.Result
import com.valnezo.pnp.billing.FindAccount
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.ecommerce.v2.FindAccountRequest
import ugm.sdk.pnp.ecommerce.v2.Purchase

class FindAccountImpl(
    private val executor: WireGrpcExecutor,
) : FindAccount {

    override suspend fun invoke(purchaseList: List<Purchase>): Result<String, UserError> {
        // The purchase list goes into the request as given, so an empty list is still sent.
        return executor.execute(
            grpcCallFactory = { executor.serviceClients.playStoreService.FindAccount() },
            request = FindAccountRequest(purchaseList),
            mapper = { response -> response.refresh_token }, // Extract refresh_token
            name = "findAccount"
        )
    }
}
