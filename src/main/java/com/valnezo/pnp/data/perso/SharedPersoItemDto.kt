package com.valnezo.pnp.data.perso

import com.valnezo.pnp.PersoId
import com.valnezo.pnp.VideoUrl

/**
 * Represents a shared perso item.
 * @param persoId The unique identifier of the Perso.
 * @param videoUrl The URL of the video in the share item.
 */
data class SharedPersoItemDto(
    val persoId: PersoId,
    val videoUrl: VideoUrl
)
