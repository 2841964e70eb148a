/*
 * Row describing a product's video sequence: streaming flattening status, intro/outro flattening
 * status, an optional menu video and a required title.
 */
package com.valnezo.pnp.persistence.perso

import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.PersoDto

public data class SelectVideoSequence(
  public val videoStreamingFlattening: PersoDto.FlatteningStatus<VideoUrl>?,
  public val multiVideoIntroOutroVideos: PersoDto.FlatteningStatus<PersoDto.Type.MultiVideo.IntroOutro>?,
  public val multiVideoMenuVideo: VideoUrl?,
  public val title: ProductTitle
) {
  /**
   * trimMargin removes everything up to and including each leading pipe, so every field prints on
   * its own line with a two-space indent.
   */
  public override fun toString(): String = """
  |SelectVideoSequence [
  |  videoStreamingFlattening: $videoStreamingFlattening
  |  multiVideoIntroOutroVideos: $multiVideoIntroOutroVideos
  |  multiVideoMenuVideo: $multiVideoMenuVideo
  |  title: $title
  |]
  """.trimMargin()
}
