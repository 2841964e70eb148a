/*
 * Holds the persona and call history for the audio player screen, and derives from that history
 * whether the call buttons are still shown.
 */
package com.valnezo.pnp.ui.myCreations.calls

import com.valnezo.pnp.data.perso.CallPersoDto
import com.valnezo.pnp.data.perso.call.CallHistoryDto
import com.valnezo.pnp.data.perso.call.CallHistoryStatus

data class AudioPlayerViewState(
    val persoDto : CallPersoDto? = null,
    val callsList : List<CallHistoryDto>? = null
)

// Hidden once a call has completed or after three failed attempts
val AudioPlayerViewState.callButtonsVisible : Boolean get() {
    /**
     * A missing history counts as no attempts yet, so the buttons stay visible; an empty list also
     * ends up visible.
     */
    if (this.callsList == null)
        return true
    else{
        val statuses = this.callsList.map { it.status }
        if (statuses.contains( CallHistoryStatus.COMPLETED))
            return false
        val invalid =setOf(CallHistoryStatus.INCOMPLETE_BUSY, CallHistoryStatus.INCOMPLETE_ERROR,
            CallHistoryStatus.INCOMPLETE_INVALID, CallHistoryStatus.INCOMPLETE_NO_ANSWER, CallHistoryStatus.INCOMPLETE_REJECTED)

        val countIncomplete = statuses.count { invalid.contains(it) }
        // Only the five INCOMPLETE statuses count. For example, BUSY, ERROR and REJECTED give 3
        // and hide the buttons, while two failures plus RINGING give 2 and keep them.
        return !(countIncomplete >= 3)
    }
}
