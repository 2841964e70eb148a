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
     * Each call sends a new random trace_id. A repeated call therefore carries a different id,
     * even for the same user pass.
     */
    override suspend fun invoke(id: Int): Result<Unit, UserError> {
        return executor.execute(
            serviceClientDeferred = { com.valnezo.pnp.billing.DisableAutoRenewal() },
            requestData = DisableAutoRenewalRequest(
                user_pass_id = id,
                trace_id = UUID.randomUUID().toString()
            ),
            transform = {  },
            errorMessage = "DisableAutoRenewal",
        )
    }
}
