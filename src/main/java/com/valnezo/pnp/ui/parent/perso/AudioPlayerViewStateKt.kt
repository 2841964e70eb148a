package com.valnezo.pnp.ui.parent.perso

import com.valnezo.pnp.data.perso.call.CallHistoryStatus

val AudioPlayerViewState.callButtonsVisible: Boolean
    get() {
        // Buttons show while no history is in state, whether it has not loaded yet or the load
        // failed.
        val calls = callsList ?: return true
        val statuses = calls.map { it.status }
        return when {
            // if success, do not show call buttons
            statuses.contains(CallHistoryStatus.COMPLETED) -> false
            // if more than 2 call errors, do not show call buttons
            statuses.count { it in setOf(
                CallHistoryStatus.INCOMPLETE_BUSY,
                CallHistoryStatus.INCOMPLETE_ERROR,
                CallHistoryStatus.INCOMPLETE_INVALID,
                CallHistoryStatus.INCOMPLETE_NO_ANSWER,
                CallHistoryStatus.INCOMPLETE_REJECTED,
            ) } < 3 -> true
            else -> false
        }
    }
