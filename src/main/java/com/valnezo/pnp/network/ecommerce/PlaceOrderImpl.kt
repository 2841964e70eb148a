/*
 * Places an order for a cart by sending a store-specific payment proof to the ecommerce gRPC
 * service through the authenticated executor. The request function picks the request type and the
 * matching payload from the concrete payment subtype, and each payload carries the cart id. The
 * response body is dropped, so success comes back as Unit.
 */
package com.valnezo.pnp.network.ecommerce

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.CartId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.AmazonPaymentDto
import com.valnezo.pnp.data.ecommerce.EcomPaymentDto
import com.valnezo.pnp.data.ecommerce.GooglePaymentDto
import com.valnezo.pnp.data.ecommerce.HuaweiPaymentDto
import com.valnezo.pnp.data.ecommerce.PlaceOrder
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.ecommerce.v1.EcommerceProto
import ugm.sdk.pnp.ecommerce.v1.EcommerceServiceGrpc

class PlaceOrderImpl(private val executor: AuthenticatedExecutor) : PlaceOrder {
    override suspend fun invoke(payment: EcomPaymentDto, lastCartId: CartId): Result<Unit, UserError> {
        // Unlike the two list calls, no retryable argument is passed here, so the executor's
        // default applies. The mapper ignores the PlaceOrderResponse.
        return executor.execute(
            request = { channel -> request(channel, payment, lastCartId) },
            mapper = {},
            name = "PlaceOrder"
        )
    }

    private fun request(
        channel: Channel,
        dto: EcomPaymentDto,
        id: CartId
    ): ListenableFuture<EcommerceProto.PlaceOrderResponse> {
        // This when has no else branch but is used as an expression, so the compiler requires it
        // to cover every subtype of EcomPaymentDto. Adding a new payment subtype stops this file
        // from compiling until a branch is added. Each branch sets the type enum and the one
        // payload field that matches it.
        return when (dto) {
            is HuaweiPaymentDto -> {
                EcommerceServiceGrpc.newFutureStub(channel).placeOrder(
                    EcommerceProto.PlaceOrderRequest.newBuilder()
                        .setType(EcommerceProto.PlaceOrderRequest.Type.HUAWEI_SERVICES)
                        .setHuaweiServices(buildHuaweiServices(dto, id))
                        .build()
                )
            }

            is GooglePaymentDto -> {
                EcommerceServiceGrpc.newFutureStub(channel).placeOrder(
                    EcommerceProto.PlaceOrderRequest.newBuilder()
                        .setType(EcommerceProto.PlaceOrderRequest.Type.GOOGLE_PLAY)
                        .setGooglePlay(buildGooglePlay(dto, id))
                        .build()
                )
            }

            is AmazonPaymentDto -> {
                EcommerceServiceGrpc.newFutureStub(channel).placeOrder(
                    EcommerceProto.PlaceOrderRequest.newBuilder()
                        .setType(EcommerceProto.PlaceOrderRequest.Type.AMAZON)
                        .setAmazonAppStore(buildAmazonAppStore(dto, id))
                        .build()
                )
            }
        }
    }

    /**
     * Returns the unbuilt builder, which setHuaweiServices accepts directly; the Google and Amazon
     * helpers call build() instead.
     */
    private fun buildHuaweiServices(dto: HuaweiPaymentDto, id: CartId): EcommerceProto.HuaweiServices.Builder {
        return EcommerceProto.HuaweiServices.newBuilder()
            .setCartId(id.value)
            .setInAppPurchaseData(dto.inAppPurchaseData)
            .setInAppDataSignature(dto.inAppDataSignature)
    }

    private fun buildGooglePlay(dto: GooglePaymentDto, id: CartId): EcommerceProto.GooglePlay {
        return EcommerceProto.GooglePlay.newBuilder()
            .setType(
                if (dto.isSubscription) EcommerceProto.GooglePlay.Type.SUBSCRIPTION
                else EcommerceProto.GooglePlay.Type.PRODUCT
            )
            .setPackageName(dto.packageName)
            .setToken(dto.token)
            .setCartId(id.value)
            .setProductId(dto.externalCode.value)
            .build()
    }

    private fun buildAmazonAppStore(dto: AmazonPaymentDto, id: CartId): EcommerceProto.AmazonAppStore {
        // The receipt id is taken from the DTO's orderId value and the user id from amazonUserId,
        // alongside the cart id.
        return EcommerceProto.AmazonAppStore.newBuilder()
            .setReceiptId(dto.orderId.value)
            .setUserId(dto.amazonUserId)
            .setCartId(id.value)
            .build()
    }
}
