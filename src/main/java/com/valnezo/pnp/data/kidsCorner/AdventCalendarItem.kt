/*
 * Holds one calendar day's id, its video URL and whether it was opened.
 */
package com.valnezo.pnp.data.kidsCorner

import com.valnezo.pnp.VideoUrl

data class AdventCalendarItem(
    val id: Int,
    val videoUrl: VideoUrl,
    val wasOpened: Boolean
)
