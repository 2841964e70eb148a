package com.valnezo.pnp.network.ecommerce

import com.natpryce.Result
import com.valnezo.pnp.Database
import com.valnezo.pnp.Pagination
import com.valnezo.pnp.PaginationType
import com.valnezo.pnp.PnpOrderId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.BillingHistoryDto
import com.valnezo.pnp.data.ecommerce.FetchBillingHistory
import com.valnezo.pnp.network.AuthenticatedExecutor
import com.valnezo.pnp.network.formatPrice
import com.valnezo.pnp.toInstant
import io.grpc.Channel
import ugm.sdk.pnp.ecommerce.v1.EcommerceProto
import ugm.sdk.pnp.ecommerce.v1.EcommerceServiceGrpc

class FetchBillingHistoryImpl(
    private val executor: AuthenticatedExecutor,
    private val database: Database,
) : FetchBillingHistory {

    override suspend fun invoke(withToken: Boolean): Result<Pair<List<BillingHistoryDto>, String>, UserError> {
        // When withToken is true, this resumes from the page token in the stored ORDER pagination
        // row; when another fetch (recipients, creations) has replaced the single stored row, the
        // token is empty and the first page is fetched again. Otherwise an empty token asks for the
        // first page.
        // Each response's nextPageToken is stored under ORDER, so the next withToken call
        // continues from there.
        return executor.execute(
            request = { request(it, if (withToken) database.paginationQueries.selectPagination(::Pagination).executeAsList().firstOrNull { row -> row.type == PaginationType.ORDER }?.pageToken.orEmpty() else "") },
            mapper = {
                database.paginationQueries.insertPagination(PaginationType.ORDER, it.nextPageToken)
                Pair(it.toBillingHistoryDtoList(), it.nextPageToken)
            },
            name = "ListOrders"
        )
    }

    private fun request(c: Channel, pageToken: String) = EcommerceServiceGrpc.newFutureStub(c).listOrders(
        EcommerceProto.ListOrdersRequest.newBuilder()
            .setPageSize(15)
            .setPageToken(pageToken)
            .build()
    )

    /**
     * Only COMPLETE orders are kept, so a page of 15 can yield fewer results, or none, while the
     * token still advances.
     */
    private fun EcommerceProto.ListOrdersResponse.toBillingHistoryDtoList() = ordersList.filter { it.status == EcommerceProto.Order.Status.COMPLETE }.map { it.toDto() }

    private fun EcommerceProto.Order.toDto() = BillingHistoryDto(
        title = cart.product.description,
        price = cart.grandTotal.formatPrice(),
        date = createdAt.toInstant(),
        orderId = PnpOrderId(id.toString()),
    )

}
