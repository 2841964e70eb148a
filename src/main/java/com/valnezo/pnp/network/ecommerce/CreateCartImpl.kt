/*
 * Sends a gRPC createCart request for a selected e-commerce product and returns the new cart's id
 * as a CartId. invoke passes the authenticated executor a request lambda, which builds a future
 * stub on the channel the executor supplies, and a mapper applied to the returned Cart. Failures
 * come back as a UserError inside the Result. getServiceType is read each time a request is built,
 * so the store type is taken at send time.
 */
package com.valnezo.pnp.network.ecommerce

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.CartId
import com.valnezo.pnp.GetServiceType
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ServiceType
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.CreateCart
import com.valnezo.pnp.network.AuthenticatedExecutor
import com.valnezo.pnp.persistence.SelectEcomProduct
import io.grpc.Channel
import ugm.sdk.pnp.common.v1.MoneyProto
import ugm.sdk.pnp.ecommerce.v1.EcommerceProto
import ugm.sdk.pnp.ecommerce.v1.EcommerceServiceGrpc

class CreateCartImpl(
    private val executor: AuthenticatedExecutor,
    private val getServiceType: GetServiceType,
) : CreateCart {
    override suspend operator fun invoke(
        product: SelectEcomProduct,
        id: ScenarioId?,
    ): Result<CartId, UserError> {
        // The mapper keeps only the id of the returned Cart, and "CreateCart" is the name this
        // call is given to the executor.
        return executor.execute(
            request = { request(it, product, id) },
            mapper = { CartId(it.id) },
            name = "CreateCart"
        )
    }

    /**
     * The request carries the product id as the pnp code, plus an external cart with the store
     * type, external code and price. product.priceCents must be non-null, or the !! throws before
     * anything is sent. A null scenario id is sent as 0.
     */
    private fun request(c: Channel, product: SelectEcomProduct, id: ScenarioId?): ListenableFuture<EcommerceProto.Cart> =
        EcommerceServiceGrpc.newFutureStub(c).createCart(
            EcommerceProto.CreateCartRequest.newBuilder()
                .setPnpCode(product.id.value)
                .setExternalCart(
                    EcommerceProto.ExternalCart.newBuilder()
                        .setType(
                            when (getServiceType()) {
                                // Any ServiceType other than these three falls through to the else
                                // branch and is sent as a GOOGLE cart.
                                ServiceType.GOOGLE -> EcommerceProto.ExternalCart.Type.GOOGLE
                                ServiceType.HUAWEI -> EcommerceProto.ExternalCart.Type.HUAWEI
                                ServiceType.AMAZON -> EcommerceProto.ExternalCart.Type.AMAZON
                                else -> EcommerceProto.ExternalCart.Type.GOOGLE
                            }
                        )
                        .setExternalCode(product.externalCode.value)
                        .setPrice(
                            MoneyProto.Money.newBuilder()
                                .setCents(product.priceCents!!)
                                .setCurrencyCode(product.currencyCode)
                                .build()
                        )
                        .build()
                )
                .setScenarioId(id?.value ?: 0)
                .build()
        )

}
