/*
 * One bedtime story entry; its generated equality backs the diff's content check.
 */
package com.valnezo.pnp.ui.kidsCorner.bedTimeStories

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.VideoUrl

data class BedTimeItem(
  val id: Int,
  val name: String,
  val videoUrl: VideoUrl,
  val imageUrl: ImageUrl,
)
