/*
 * Serializable record of three optional video URLs and two optional Long times, each of which may
 * be null.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.VideoUrl
import java.io.Serializable

data class VerdictUpdateDto(
    val startUrl: VideoUrl?,
    val answeredUrl: VideoUrl?,
    val incompleteUrl: VideoUrl?,
    val initiateCallTime: Long?,
    val initiateIncompleteVideoTime: Long?,
) : Serializable
