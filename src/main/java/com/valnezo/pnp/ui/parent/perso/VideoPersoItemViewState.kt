/*
 * Holds one video item's state; defaults mean no video, both flags off.
 */
package com.valnezo.pnp.ui.parent.perso

import com.valnezo.pnp.data.perso.VideoPersoDto

data class VideoPersoItemViewState(
    val perso: VideoPersoDto? = null,
    val canUserRecordReaction: Boolean = false,
    val areUpsellDisabled: Boolean = false,
)
