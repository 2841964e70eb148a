/*
 * Calls the catalog service's getUpsell with an empty request, through the authenticated executor,
 * under the call name "getUpsell". It returns the birthday upsell code's pnpCode wrapped as a
 * PnpProductId.
 */
package com.valnezo.pnp.network.perso

import com.natpryce.Result
import com.google.protobuf.Empty
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.GetBirthdayUpsellCode
import com.valnezo.pnp.network.AuthenticatedExecutor
import ugm.sdk.pnp.catalog.v1.CatalogServiceGrpc

class GetBirthdayUpsellCodeImpl(private val executor: AuthenticatedExecutor) :
    GetBirthdayUpsellCode {
    override suspend fun invoke(): Result<PnpProductId, UserError> {
        return executor.execute(
            request = {
                CatalogServiceGrpc
                    .newFutureStub(it)
                    .getUpsell(Empty.getDefaultInstance())
            },
            mapper = {
                PnpProductId(value = it.birthdayUpsellCode.pnpCode)
            },
            name = "getUpsell"
        )
    }
}
