/*
 * Catalog banner content: message and background are required, sprite and video may be absent.
 */
package com.valnezo.pnp.data.store

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.VideoUrl

data class CatalogBannerDto(
    val message: String,
    val background: ImageUrl,
    val sprite: ImageUrl?,
    val video: VideoUrl?,
)
