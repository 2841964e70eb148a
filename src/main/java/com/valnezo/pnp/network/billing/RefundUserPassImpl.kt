package com.valnezo.pnp.network.billing

import com.natpryce.Result
import com.valnezo.pnp.billing.RefundUserPass
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import java.util.UUID
import ugm.sdk.pnp.ecommerce.v2.RefundUserPassRequest

class RefundUserPassImpl(
    private val executor: WireGrpcExecutor
) : RefundUserPass {

    /**
     * Each call sends a new random idempotency_key. A repeated refund call therefore carries a different
     * id for the same user pass.
     */
    override suspend fun invoke(id: Int): Result<Unit, UserError> {
        return executor.execute(
            grpcCallFactory = { executor.serviceClients.subscriptionService.RefundUserPass() },
            request = RefundUserPassRequest(
                user_pass_id = id,
                idempotency_key = UUID.randomUUID().toString()
            ),
            mapper = {  },
            name = "RefundUserPass",
        )
    }
}
