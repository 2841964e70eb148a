/*
 * Describes an interactive video made of intro and outro clips, a menu video, and choices that
 * each map a hotspot between two points to a target video.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.VideoUrl

data class MultiVideoSequence(
    val introOutroVideos: PersoDto.Type.MultiVideo.IntroOutro,
    val menuVideo: VideoUrl,
    val choices: Collection<Choice>
) : VideoSequence() {

    data class Choice(
        val hotspotStart: PersoDto.ClickZone.Point,
        val hotspotEnd: PersoDto.ClickZone.Point,
        val targetVideo: VideoUrl
    )
}
