/*
 * Wraps a map of image URLs, looked up by plain string asset names.
 */
package com.valnezo.pnp

data class AssetUrls(private val urls: Map<AssetName, ImageUrl>) {

    operator fun get(name: String): ImageUrl? = urls[AssetName(name)]
}
