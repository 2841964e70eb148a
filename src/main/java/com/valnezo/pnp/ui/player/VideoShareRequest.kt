package com.valnezo.pnp.ui.player

import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.analytics.AnalyticsFacade

/**
 * Video-playback share data.
 *
 * Carries:
 * - [url]: which video to share.
 * - [audience]: share audience of this share.
 * - [surface]: the surface the share was started from.
 * - [childName]: persi child name.
 */
data class VideoShareRequest(
    val url: VideoUrl,
    val audience: AnalyticsFacade.ShareAudience,
    val surface: AnalyticsFacade.ShareSurface,
    val childName: String,
)
