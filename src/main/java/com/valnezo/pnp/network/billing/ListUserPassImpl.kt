/*
 * Fetches user passes from the subscription service through WireGrpcExecutor and returns the
 * reply's user_passes list, or a UserError.
 */
package com.valnezo.pnp.network.billing

import com.natpryce.Result
import com.valnezo.pnp.billing.ListUserPass
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.ecommerce.v2.UserPass

class ListUserPassImpl(
    private val executor: WireGrpcExecutor
) : ListUserPass {

    /**
     * The call takes no input, so Unit is passed as the request.
     */
    override suspend fun invoke(): Result<List<UserPass>, UserError> =
        executor.execute(
            grpcCallFactory = { executor.serviceClients.subscriptionService.ListUserPasses() },
            request = Unit,
            mapper = { response -> response.user_passes },
            name = "ListUserPasses",
        )
}
