/*
 * Holds the display state of one video perso item and picks which of its streaming flattening
 * statuses fits its product type.
 */
package com.valnezo.pnp.ui.player

import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.VideoPersoDto

data class VideoPersoItemViewState(
    val perso: VideoPersoDto? = null,
    val canUserRecordReaction: Boolean = false,
    val areUpsellDisabled: Boolean = false,
    val localeList: List<LocaleInfoDto> = emptyList(),
    val isLoading: Boolean = true,
) {
    /**
     * Null when perso or its type is null, or for STORY, CONVERSATION and DRAFT. For example, a
     * VIDEO_CALL perso yields videoStreamingFlattening.
     */
    val flattening: PersoDto.FlatteningStatus<*>?
        get() = perso?.run {
            type?.run {
                // This when has no else branch, so any new PersoProductType value must be mapped
                // here before the code compiles.
                when (this) {
                    PersoProductType.CALL -> callVideoStreamingFlattening
                    PersoProductType.VIDEO,
                    PersoProductType.VIDEO_CALL,
                    PersoProductType.MULTI_DEVICE -> videoStreamingFlattening
                    PersoProductType.MULTI_VIDEO -> multiWayStreamingFlattening
                    PersoProductType.STORY,
                    PersoProductType.CONVERSATION,
                    PersoProductType.DRAFT -> null
                }
            }
        }
}
