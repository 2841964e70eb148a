/*
 * Holds one recorded dance video row; isInCreation is mutable and defaults to false.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.myVideos

import java.util.Date

data class MyDanceVideoItem(
    val date: Date,
    val starsColors: String,
    val starsNumber: Int,
    val videoUrl: String,
    val thumbnail: String?,
    var isInCreation: Boolean = false
)
