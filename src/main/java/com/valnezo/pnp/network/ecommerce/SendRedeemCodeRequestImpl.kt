/*
 * Redeems a voucher code by placing a gRPC order through the authenticated executor and turning
 * the reply into a redirection result. The executor gets three lambdas: one builds the order
 * request on a channel, one maps a successful reply into RedeemCode.Results.Ok, and one turns gRPC
 * status codes into WrongCode or null.
 */
package com.valnezo.pnp.network.ecommerce

import com.natpryce.Result
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.ecommerce.RedirectionDto
import com.valnezo.pnp.data.ecommerce.SendRedeemCodeRequest
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Status
import ugm.sdk.pnp.ecommerce.v1.EcommerceProto
import ugm.sdk.pnp.ecommerce.v1.EcommerceServiceGrpc

class SendRedeemCodeRequestImpl(private val executor: AuthenticatedExecutor) : SendRedeemCodeRequest {
    /**
     * The code string goes to setVoucher as given, with no trimming or checks here. The Ok result
     * takes its deep link, message and scenario and form ids from postRedeem, and the product name
     * from the order's cart.
     */
    override suspend operator fun invoke(redeemCode: String): Result<RedeemCode.Results, UserError> =
        executor.execute(
            request = { channel ->
                EcommerceServiceGrpc.newFutureStub(channel).placeOrder(
                    EcommerceProto.PlaceOrderRequest.newBuilder()
                        .setType(EcommerceProto.PlaceOrderRequest.Type.VOUCHER_CODE)
                        .setVoucher(redeemCode)
                        .build(),
                )
            },
            mapper = {
                RedeemCode.Results.Ok(
                    RedirectionDto(
                        deepLink = it.postRedeem.redirectUrl,
                        productName = it.order.cart.product.description,
                        message = it.postRedeem.message,
                        scenario = ScenarioId(it.postRedeem.createAction.scenarioId),
                        formId = FormId(it.postRedeem.createAction.formId)
                    )
                )
            },
            recover = { code -> checkError(code) },
            name = "RedeemCode"
        )

    // Rejected or exhausted vouchers are reported as a wrong code; other errors are left to the executor.
    private fun checkError(code: Status.Code): RedeemCode.Results.WrongCode? =
        when (code) {
            // Both statuses give the same WrongCode object, so callers cannot tell an invalid
            // voucher from an exhausted one.
            Status.Code.INVALID_ARGUMENT -> RedeemCode.Results.WrongCode
            Status.Code.RESOURCE_EXHAUSTED -> RedeemCode.Results.WrongCode
            else -> null
        }

}
