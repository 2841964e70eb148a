/*
 * Builds full audio and video URLs from fragments by choosing a host per fragment type and adding
 * the environment name from the config tables. Config reads run on the given dispatcher, which is
 * IO by default. FULL_URL paths pass through unchanged.
 */
package com.valnezo.pnp

import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ugm.sdk.pnp.common.v1.UrlFragment

class UrlMapper(
    private val database: Database,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Wraps the image URL's value as is, without any database lookup.
     */
    suspend fun cmsAssetVideoUrl(full: ImageUrl.Full): VideoUrl {
        return VideoUrl(full.value)
    }

    suspend fun audio(fragment: UrlFragment): AudioUrl {
        return AudioUrl(fullUrl(fragment))
    }

    suspend fun video(fragment: UrlFragment): VideoUrl {
        return VideoUrl(fullUrl(fragment))
    }

    private suspend fun fullUrl(fragment: UrlFragment): String {
        return when (fragment.type) {
            UrlFragment.Type.CMS_ASSET -> "https://api-assets.media-host.example/${env()}/${fragment.path}"
            UrlFragment.Type.FLATTENING -> "https://cdn-medias.media-host.example/${env()}/${fragment.path}"
            UrlFragment.Type.FIRST_NAMES -> "https://cdn-flattening.media-host.example/${env()}/flattening/audios/persos/${fragment.path}"
            UrlFragment.Type.IMAGE_COMPOSITION -> "https://cdn-image-compositions.media-host.example/${env()}/${fragment.path}"
            UrlFragment.Type.PLAYER_TOKEN -> "https://${envOrWww()}.media-host.example/${getAppLanguage()}/player/${fragment.path}"
            UrlFragment.Type.FULL_URL -> {
                fragment.path
            }
        }
    }

    // The production environment is served from the "www" subdomain
    private suspend fun envOrWww() = env().takeIf { it != "prod" } ?: "www"

    private suspend fun env(): String = withContext(dispatcher) {
        // executeAsOne requires exactly one environment row in the config table.
        database.configQueries.getEnvironment().executeAsOne()
    }

    private suspend fun getAppLanguage(): Locale = withContext(dispatcher) {
        // A null stored language falls back to English.
        database.configQueries.getAppLanguage().executeAsOne().appLanguage ?: Locale.ENGLISH
    }
}
