/*
 * Row holding only the nullable flattening status of a streaming video URL, which toString prints
 * inside brackets.
 */
package com.valnezo.pnp.persistence.perso

import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.PersoDto

public data class SelectVideoStreamingFlattening(
  public val videoStreamingFlattening: PersoDto.FlatteningStatus<VideoUrl>?
) {
  public override fun toString(): String = """
  |SelectVideoStreamingFlattening [
  |  videoStreamingFlattening: $videoStreamingFlattening
  |]
  """.trimMargin()
}
