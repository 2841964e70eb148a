/*
 * Lists catalog products by calling the catalog gRPC service through the authenticated executor
 * with an empty request, and converts every returned product message into ProductDetails.
 */
package com.valnezo.pnp.network.ecommerce

import com.google.common.util.concurrent.ListenableFuture
import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.ListEcomProducts
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.catalog.v1.CatalogProto
import ugm.sdk.pnp.catalog.v1.CatalogServiceGrpc
import ugm.sdk.pnp.catalog.v1.ProductDetails

class ListEcomProductsImpl(private val executor: AuthenticatedExecutor) : ListEcomProducts {
    override suspend fun invoke(): Result<List<ProductDetails>, UserError> {
        // The call is marked retryable and named listProducts. The mapper decodes each product
        // message again from its serialized bytes with ProductDetails.ADAPTER and keeps the
        // response order.
        return executor.execute(
            request = ::request,
            mapper = { response ->
                response
                    .productDetailsList.map { ProductDetails.ADAPTER.decode(it.toByteArray()) }
            },
            retryable = true,
            name = "listProducts"
        )
    }

    private fun request(channel: Channel): ListenableFuture<CatalogProto.ListProductsResponse> {
        val stub = CatalogServiceGrpc.newFutureStub(channel)
        return stub.listProducts(Empty.getDefaultInstance())
    }
}
