package com.valnezo.pnp.network.billing

import com.natpryce.Result
import com.valnezo.pnp.billing.EnableAutoRenewal
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import java.util.UUID
import ugm.sdk.pnp.ecommerce.v2.EnableAutoRenewalRequest

class EnableAutoRenewalImpl(
    private val executor: WireGrpcExecutor
) : EnableAutoRenewal {

    /**
     * Each call sends a new random idempotency_key. A repeated call therefore carries a different id,
     * even for the same user pass.
     */
    override suspend fun invoke(id: Int): Result<Unit, UserError> {
        return executor.execute(
            grpcCallFactory = { executor.serviceClients.subscriptionService.EnableAutoRenewal() },
            request = EnableAutoRenewalRequest(
                subscription_id = id,
                idempotency_key = UUID.randomUUID().toString()
            ),
            mapper = {},
            name = "EnableAutoRenewal",
        )
    }
}
