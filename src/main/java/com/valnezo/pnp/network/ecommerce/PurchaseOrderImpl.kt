/*
 * Places a purchase through the play store service's Purchase call on the shared gRPC executor and
 * returns the executor's Result, which holds only Unit on success.
 */
package com.valnezo.pnp.network.ecommerce

import com.natpryce.Result
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.PurchaseOrder
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.ecommerce.v2.Purchase
import ugm.sdk.pnp.ecommerce.v2.PurchaseRequest
import ugm.sdk.pnp.ecommerce.v2.PurchaseResponse

class PurchaseOrderImpl(
    private val executor: WireGrpcExecutor,
) : PurchaseOrder {

    /**
     * A null scenarioId is sent as scenario_id 0, and the response body is discarded by the
     * mapper.
     */
    override suspend operator fun invoke(purchase: Purchase, scenarioId: ScenarioId?): Result<Unit, UserError> {
        return executor.execute(
            { executor.serviceClients.playStoreService.Purchase() },
            PurchaseRequest(
                purchase = purchase,
                scenario_id = scenarioId?.value ?: 0,
            ),
            { _: PurchaseResponse -> },
            name = "PurchaseOrder",
        )
    }
}
