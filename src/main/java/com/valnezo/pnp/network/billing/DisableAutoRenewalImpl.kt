package com.valnezo.pnp.network.billing

import com.natpryce.Result
import com.valnezo.pnp.billing.DisableAutoRenewal
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import java.util.UUID
import ugm.sdk.pnp.ecommerce.v2.DisableAutoRenewalRequest

class DisableAutoRenewalImpl(
    private val executor: WireGrpcExecutor
) : DisableAutoRenewal {

    /**
     * Each call sends a new random idempotency_key. A repeated call therefore carries a different id,
     * even for the same user pass.
     */
    override suspend fun invoke(id: Int): Result<Unit, UserError> {
        return executor.execute(
            grpcCallFactory = { executor.serviceClients.subscriptionService.DisableAutoRenewal() },
            request = DisableAutoRenewalRequest(
                subscription_id = id,
                idempotency_key = UUID.randomUUID().toString()
            ),
            mapper = {  },
            name = "DisableAutoRenewal",
        )
    }
}
