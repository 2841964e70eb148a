/*
 * Asks the catalog service for a context upsell through the authenticated executor and returns the
 * suggested product id, if there is one.
 */
package com.valnezo.pnp.network.ecommerce.contextUpsel

import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.contextUpsell.FetchContextUpsell
import com.valnezo.pnp.network.AuthenticatedExecutor
import ugm.sdk.pnp.catalog.v1.CatalogServiceGrpc

class FetchContextUpsellImpl(private val executor: AuthenticatedExecutor) : FetchContextUpsell {
    override suspend fun invoke(): Result<PnpProductId?, UserError> {
        return executor.execute(
            request = { channel -> CatalogServiceGrpc.newFutureStub(channel).getUpsell(Empty.getDefaultInstance()) },
            mapper = {
                if (it.hasPurchaseCode()) {
                    PnpProductId(it.purchaseCode.pnpCode)
                } else {
                    null
                }
            },
            name = "getUpsell"
        )
    }


}
