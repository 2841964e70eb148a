/*
 * Immutable state; callsList stays null until a history load succeeds.
 */
package com.valnezo.pnp.ui.parent.perso

import com.valnezo.pnp.data.perso.call.CallHistoryDto

data class AudioPlayerViewState(
    val callsList: List<CallHistoryDto>? = null
)
