/*
 * Fetches the app's asset image URLs over gRPC, trying an authenticated call first and retrying
 * anonymously if it fails. Both attempts share the same request builder and mapper, so their
 * results take the same shape. Errors are logged through Timber rather than thrown, and a failure
 * on the second attempt yields an empty map.
 */
package com.valnezo.pnp.network.assets

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.AssetName
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.assets.GetAssetsUrls
import com.valnezo.pnp.getImageUrl
import com.valnezo.pnp.network.AnonymousExecutor
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import timber.log.Timber
import ugm.sdk.pnp.application.v1.AssetProto
import ugm.sdk.pnp.application.v1.AssetServiceGrpc
import ugm.sdk.pnp.common.v1.UrlFragment

internal class GetAssetsUrlsImpl(
    private val authenticatedExecutor: AuthenticatedExecutor,
    private val anonymousExecutor: AnonymousExecutor,
) : GetAssetsUrls {
    override suspend fun invoke(): AssetUrls {
        val response = authenticatedExecutor.execute(::request, ::mapper, name = "ListAssets")

        // Fall back to an anonymous call when the authenticated one fails
        val result = if (response is Failure) {
            // Authentication errors are not logged here; any other first-attempt error is logged,
            // and in both cases the anonymous retry follows.
            if (response.reason != UserError.AuthenticationError) {
                report(response.reason)
            }
            anonymousExecutor.execute(::request, ::mapper, name = "ListAssets")
        } else {
            response
        }

        return when (result) {
            is Failure -> {
                report(result.reason)
                // Callers get an empty map instead of an error, so a failed fetch looks the same
                // as an empty asset list.
                AssetUrls(emptyMap())
            }

            is Success -> result.value
        }
    }

    /**
     * Both attempts send this same request, naming APP_ASSETS.
     */
    private fun request(channel: Channel): ListenableFuture<AssetProto.ListAssetsResponse> =
        AssetServiceGrpc.newFutureStub(channel).listAssets(
            AssetProto.ListAssetsRequest.newBuilder()
                .setName("APP_ASSETS")
                .build(),
        )

    private fun mapper(response: AssetProto.ListAssetsResponse): AssetUrls {
        return response.assetsMap
            .toImageUrlMap()
    }

    private fun Map<String, AssetProto.Asset>.toImageUrlMap(): AssetUrls {
        return AssetUrls(
            this
                .mapValues { UrlFragment.ADAPTER.decode(it.value.urlFragment.toByteArray()).getImageUrl() }
                .mapKeys { AssetName(it.key) },
        )
    }

    private fun report(e: UserError) {
        Timber.w("Error fetching assets $e")
    }
}
