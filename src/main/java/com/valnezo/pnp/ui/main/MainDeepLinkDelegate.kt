/*
 * Maps a deeplink path and optional query values to a start destination for the main parent
 * fragment: the video store, the call store or the user's item list. Paths are matched by
 * substring, and null means no match.
 */
package com.valnezo.pnp.ui.main

import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ui.store.callsVideocalls.CallStoreType

class MainDeepLinkDelegate {


    /**
     * A null id stays null; any other string, even an empty one, becomes a product id.
     */
    private fun setArg(id: String?) = if (id == null) {
        null
    } else {
        PnpProductId(id)
    }

    /**
     * Singular and plural spellings map to the same type, and null or unknown values fall back to
     * VIDEO.
     */
    private fun argToPersoProductType(productType: String?): PersoProductType {
        return when (productType) {
            "call", "calls" -> PersoProductType.CALL
            "video", "videos" -> PersoProductType.VIDEO
            "videoCall", "videocalls" -> PersoProductType.VIDEO_CALL
            else -> PersoProductType.VIDEO
        }
    }

    /**
     * Checks run in order, so a path with both video and call fragments opens the video store. An
     * explicit null overrideType also becomes CALL.
     */
    fun createDestination(
        path: String,
        productType: String?,
        productId: String?,
        overrideType: CallStoreType? = CallStoreType.CALL
    ) =
        when {
            videosCatalogDeeplinks.any { path.contains(it) } -> {
                MainParentFragment.Companion.StartDestination.VideoStore(setArg(productId))
            }

            callsCatalogDeeplinks.any { path.contains(it) } -> {
                MainParentFragment.Companion.StartDestination.CallStore(
                    setArg(productId), overrideType ?: CallStoreType.CALL)
            }

            path.contains("my-items") -> {
                MainParentFragment.Companion.StartDestination.MyPersoList(
                    argToPersoProductType(productType)
                )
            }

            else -> null
        }
}
