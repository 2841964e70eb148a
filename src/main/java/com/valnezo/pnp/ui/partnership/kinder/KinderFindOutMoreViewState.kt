/*
 * Groups the optional assets, video URL and language; each defaults to null.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.VideoUrl

data class KinderFindOutMoreViewState(
    val assets: AssetUrls? = null,
    val videoUrl: VideoUrl? = null,
    val language: String? = null
)
