/*
 * Wraps another GetAssetsUrls, fetching once and returning that cached result afterwards.
 */
package com.valnezo.pnp.data.assets

import com.valnezo.pnp.AssetUrls
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CachingGetAssetUrls(private val getAssetsUrls: GetAssetsUrls) : GetAssetsUrls {

    private lateinit var cache: AssetUrls
    private val mutex = Mutex()
    override suspend fun invoke(): AssetUrls {
        return mutex.withLock {
            // Checked under the mutex so concurrent first calls fetch only once; if the fetch
            // throws, cache stays unset and the next call retries.
            if (!::cache.isInitialized) {
                cache = getAssetsUrls()
            }
            return cache
        }
    }
}
