/*
 * Assigns an order over gRPC: the reservation ID goes into an AssignOrderRequest as its order ID
 * and is sent through the authenticated executor's channel with a future stub.
 */
package com.valnezo.pnp.network.profile

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.AssignOrder
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Status
import ugm.sdk.pnp.chp.v1.OrderProto
import ugm.sdk.pnp.chp.v1.OrderServiceGrpc

internal class AssignOrderImpl(
    private val authenticatedExecutor: AuthenticatedExecutor
) : AssignOrder {
    override suspend fun invoke(reservationId: String): Result<Unit, UserError> {
        return authenticatedExecutor.execute(
            request = { channel ->
                OrderServiceGrpc.newFutureStub(channel)
                    .assignOrder(
                        OrderProto.AssignOrderRequest.newBuilder()
                            .setOrderId(reservationId)
                            .build()
                    )
            },
            mapper = {

            },
            expectedErrors = setOf(Status.Code.INVALID_ARGUMENT),
            name = "AssignOrder"
        )
    }

}
