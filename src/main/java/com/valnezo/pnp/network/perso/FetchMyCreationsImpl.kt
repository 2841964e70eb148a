/*
 * Loads one page of the user's own perso items, either from the start or from the last stored page
 * token. The request step reads the token from the pagination table when withToken is true. It
 * then lists items filtered by the item types chosen for the product type. The mapper stores the
 * response's next token as a PERSO pagination row and returns the page as PersoDtos, newest first,
 * paired with that token. Each call's stored row is what the next call with withToken reads, so
 * paging only advances when calls run one after another.
 */
package com.valnezo.pnp.network.perso

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.Database
import com.valnezo.pnp.Pagination
import com.valnezo.pnp.PaginationType
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.FetchMyCreations
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

class FetchMyCreationsImpl(
    private val executor: AuthenticatedExecutor,
    private val urlMapper: UrlMapper,
    private val database: Database,
) : FetchMyCreations {

    override suspend fun invoke(
        type: StoreProductType?,
        withToken: Boolean,
    ): Result<Pair<List<PersoDto>, String>, UserError> {
        // An empty page token requests the first page, so withToken false always starts over. The
        // mapper inserts the next token before mapping the items, so the token is saved even if a
        // later step of the mapping throws.
        return executor.execute(
            request = {
                val pageToken = if (withToken) {
                    // Only a PERSO pagination row is used; when another fetch (recipients,
                    // orders) has replaced the single stored row, the token is empty and the
                    // first page is fetched again.
                    database.paginationQueries.selectPagination(::Pagination)
                        .executeAsList()
                        .firstOrNull { it.type == PaginationType.PERSO }
                        ?.pageToken
                        .orEmpty()
                } else {
                    ""
                }
                request(
                    channel = it,
                    type = type,
                    pageToken = pageToken,
                )
            },
            name = "FetchMyCreations",
            mapper = { response ->
                database.paginationQueries.insertPagination(
                    type = PaginationType.PERSO,
                    nextToken = response.nextPageToken,
                )
                response.persoItemsList
                    .map {
                        // Sorting by createdAt happens within this one page only. Items on
                        // different pages are never reordered against each other.
                        with(PersoItemHelper) {
                            it.toDto(
                                urlMapper = urlMapper,
                            )
                        }
                    }
                    .sortedByDescending { it.createdAt } to response.nextPageToken
            },
        )
    }

    private fun request(
        channel: Channel,
        type: StoreProductType?,
        pageToken: String,
    ): ListenableFuture<PersoItemProto.ListPersoItemsResponse> {
        return PersoItemServiceGrpc.newFutureStub(channel)
            .listPersoItems(
                PersoItemProto.ListPersoItemsRequest.newBuilder()
                    .addAllTypes(
                        types(
                            type = type,
                        ),
                    )
                    .setPageToken(pageToken)
                    .setPageSize(10) // limiting number of grpc elements
                    .setAnyLocale(true)
                    .build(),
            )
    }

    /**
     * Maps the optional product type to the item types sent as the filter. For example, VIDEO
     * sends three types: VIDEO, MULTI_DEVICE and MULTI_VIDEO. CALL and VIDEO_CALL each send one.
     */
    private fun types(type: StoreProductType?): Set<PersoItemProto.PersoItem.Type> {
        return when (type) {
            StoreProductType.VIDEO -> {
                setOf(
                    PersoItemProto.PersoItem.Type.VIDEO,
                    PersoItemProto.PersoItem.Type.MULTI_DEVICE,
                    PersoItemProto.PersoItem.Type.MULTI_VIDEO,
                )
            }

            StoreProductType.CALL -> {
                setOf(
                    PersoItemProto.PersoItem.Type.AUDIO_CALL,
                )
            }

            StoreProductType.VIDEO_CALL -> {
                setOf(
                    PersoItemProto.PersoItem.Type.VIDEO_CALL,
                )
            }

            StoreProductType.STORIES -> setOf(PersoItemProto.PersoItem.Type.STORY)

            StoreProductType.CONVERSATION -> setOf(PersoItemProto.PersoItem.Type.CONVERSATION)

            // Drafts are no perso items (ListDraftItems lists them), so no type filter is sent.
            StoreProductType.DRAFT -> emptySet()

            // With no product type, the union of the VIDEO, CALL and VIDEO_CALL sets is sent, five
            // types in all. STORY and CONVERSATION are not among them, so the unfiltered list
            // leaves out stories and conversations.
            null -> {
                setOf(
                    PersoItemProto.PersoItem.Type.VIDEO,
                    PersoItemProto.PersoItem.Type.MULTI_DEVICE,
                    PersoItemProto.PersoItem.Type.MULTI_VIDEO,
                ) + setOf(
                    PersoItemProto.PersoItem.Type.AUDIO_CALL,
                ) + setOf(
                    PersoItemProto.PersoItem.Type.VIDEO_CALL,
                )
            }
        }
    }
}
