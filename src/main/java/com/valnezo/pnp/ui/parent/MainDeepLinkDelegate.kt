/*
 * Turns a deep link path and optional arguments into a start destination for the parent screen.
 * The path is matched by substring against the two catalog slug sets and then against fixed
 * keywords, in this order: videos, calls, "my-items", then "christmas-eve" or "premium". The first
 * match wins, and a path that matches nothing yields null.
 */
package com.valnezo.pnp.ui.parent

import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ui.parent.store.calls.CallStoreType

val callsCatalogDeeplinks = setOf(
    "call-from-santa",
    "es/llamada-de-papa-noel",
    "fr/appel-pere-noel",
    "it/chiamate-babbo-natale",

)

val videosCatalogDeeplinks = setOf(
    "santa-app",
    "es/aplicacion-papa-noel",
    "fr/application-mobile-pere-noel",
    "it/app-babbo-natale",
    "santa-video",
    "es/videos-de-papa-noel",
    "fr/video-pere-noel",
    "it/videomessaggio-babbo-natale"
)

class MainDeepLinkDelegate {
    // A null or unrecognised type falls back to VIDEO, so a "my-items" link always opens a list.
    private fun argToPersoProductType(arg: String?): PersoProductType {
        return when (arg) {
            "call" -> PersoProductType.CALL
            "video" -> PersoProductType.VIDEO
            "videoCall" -> PersoProductType.VIDEO_CALL
            else -> PersoProductType.VIDEO
        }
    }

    // Any non-null value, including an empty string, is wrapped as a product id, and only null
    // yields no id.
    private fun setArg(arg: String?): PnpProductId? {
        return if (arg != null) PnpProductId(arg) else null
    }
    fun createDestination(path: String, type: String?, productArg: String?): MainParentFragment.Companion.StartDestination? {
        // contains() means "/fr/video-pere-noel/x" matches; a path holding both a video slug and
        // "premium" gives VideoStore because this check comes first.
        return if (videosCatalogDeeplinks.any { path.contains(it) }) {
            MainParentFragment.Companion.StartDestination.VideoStore(setArg(productArg))
        } else if (callsCatalogDeeplinks.any { path.contains(it) }) {
            MainParentFragment.Companion.StartDestination.CallStore(setArg(productArg), CallStoreType.CALL)
        } else if (path.contains("my-items")) {
            MainParentFragment.Companion.StartDestination.MyPersoList(argToPersoProductType(type))
        } else if (path.contains("christmas-eve") || path.contains("premium")) {
            MainParentFragment.Companion.StartDestination.PremiumProducts
        } else null
    }
}
