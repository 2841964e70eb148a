/*
 * Sends purchases to the play store service's RestorePurchases call through WireGrpcExecutor and
 * returns the reply's order_ids list; failures come back as UserError.
 */
package com.valnezo.pnp.network.billing

import com.natpryce.Result
import com.valnezo.pnp.billing.RestorePurchases
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.ecommerce.v2.Purchase
import ugm.sdk.pnp.ecommerce.v2.RestorePurchasesRequest

class RestorePurchaseImpl(
    private val executor: WireGrpcExecutor,
) : RestorePurchases {

    override suspend fun invoke(purchases: List<Purchase>): Result<List<Int>, UserError> {
        // The mapper keeps only order_ids and drops any other field of the reply.
        return executor.execute(
            grpcCallFactory = { executor.serviceClients.playStoreService.RestorePurchases() },
            request = RestorePurchasesRequest(purchases),
            mapper = { response -> response.order_ids },
            name = "restorePurchases"
        )
    }
}
