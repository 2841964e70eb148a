package com.valnezo.pnp.ui.parent.gammification

import com.valnezo.pnp.data.gammification.GamificationPageDto

/**
 * Holds the gamification pages and the user tag strings, both empty by default.
 */
data class RewardsState(
    val pageList: List<GamificationPageDto> = emptyList(),
    val tagsList: List<String> = emptyList(),
)
