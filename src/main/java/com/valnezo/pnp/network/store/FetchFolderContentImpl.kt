/*
 * Fetches a store folder's details and its banner over gRPC through the authenticated executor,
 * returning both as a pair or a user error. Each fetch builds a request from the id's value, sends
 * it through a future stub on the executor's channel, and turns the protobuf reply into bytes that
 * the model type's ADAPTER decodes.
 */
package com.valnezo.pnp.network.store

import com.natpryce.Result
import com.natpryce.flatMap
import com.natpryce.map
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.store.FetchStoreFolderContent
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ugm.sdk.pnp.catalog.v1.Banner
import ugm.sdk.pnp.catalog.v1.CatalogProto
import ugm.sdk.pnp.catalog.v1.CatalogServiceGrpc
import ugm.sdk.pnp.catalog.v1.FolderDetails

class FetchFolderContentImpl(
    private val executor: AuthenticatedExecutor,
    private val urlMapper: UrlMapper
) : FetchStoreFolderContent {


    override suspend fun invoke(id: StoreFolderId): Result<Pair<FolderDetails, Banner>, UserError> = coroutineScope {
        // Both calls start concurrently, so the total wait is roughly the slower call rather than
        // the sum.
        val bannerDeferred = async { fetchBanner(id) }
        val folderDetailsDeferred = async { fetchFolderDetails(id) }

        // A folder-details error is returned first and hides any banner error, though the scope
        // still waits for the banner call to finish.
        folderDetailsDeferred.await().flatMap { folderDetails ->
            bannerDeferred.await().map { banner ->
                folderDetails to banner
            }
        }
    }

    internal suspend fun fetchFolderDetails(id: StoreFolderId): Result<FolderDetails, UserError> = this.executor.execute({ channel: Channel ->
        CatalogServiceGrpc.newFutureStub(channel)
            .getFolderDetails(
                CatalogProto.GetFolderDetailsRequest.newBuilder()
                    .setSlug(id.value)
                    .build(),
            )
    }, {
        // The whole response message is decoded as FolderDetails.
        FolderDetails.ADAPTER.decode(it.toByteArray())
    }, name = "GetFolderDetails")

    internal suspend fun fetchBanner(id: StoreFolderId): Result<Banner, UserError> = this.executor.execute(
        { channel: Channel ->
            CatalogServiceGrpc.newFutureStub(channel).getBanner(
                CatalogProto.GetBannerRequest.newBuilder()
                    .setFolderSlug(id.value)
                    .build(),
            )
        }, {
            // Only the nested banner field is decoded here, not the whole response.
            Banner.ADAPTER.decode(it.banner.toByteArray())
        }, name = "GetBanner"
    )

}
