/*
 * One bedtime story entry with a numeric id, a display name, a video link and an image.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.bed_time_stories

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.VideoUrl

data class BedTimeItem(val id:Int, val name: String, val videoUrl: VideoUrl, val imageUrl: ImageUrl)
