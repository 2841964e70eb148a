/*
 * Groups the three actions the book page can request, keeping the screen free of navigation and
 * context handling.
 */
package com.valnezo.pnp.ui.menu.bookPage.compose

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl

data class BookPageNavigationCallbacks(
    val onNavigateUp: () -> Unit,
    val onNavigateToVideoPlayer: (videoUrl: VideoUrl, imageUrl: ImageUrl, videoType: VideoType, title: String) -> Unit,
    val onOpenWebPage: (String) -> Unit,
)
