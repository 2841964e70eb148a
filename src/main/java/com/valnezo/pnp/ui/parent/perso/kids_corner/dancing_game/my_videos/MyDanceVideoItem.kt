/*
 * Carries one dance video's display data; isInCreation alone is mutable, defaulting to false.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.my_videos

import java.util.Date

data class MyDanceVideoItem(
    val date: Date,
    val starsColors: String,
    val starsNumber: Int,
    val videoUrl: String,
    val thumbnail: String?,
    var isInCreation : Boolean = false
)
