/*
 * Suspending source of the app's AssetUrls, callable as a function.
 */
package com.valnezo.pnp.data.assets

import com.valnezo.pnp.AssetUrls

interface GetAssetsUrls {
    suspend operator fun invoke(): AssetUrls
}
