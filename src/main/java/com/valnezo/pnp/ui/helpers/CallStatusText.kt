package com.valnezo.pnp.ui.helpers

import androidx.annotation.StringRes
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.call.CallHistoryStatus

/**
 * The label of a call's last status, as the call history shows it (myCreations/calls/CallHistoryAdapter); a call
 * with no status yet reads as preparing, an unrecognised one as an error.
 */
@StringRes
fun CallHistoryStatus?.textStatus(): Int = when (this) {
    CallHistoryStatus.ANSWERED -> R.string.call_status_answered_lbl
    CallHistoryStatus.COMPLETED -> R.string.call_status_complete_lbl
    CallHistoryStatus.INCOMPLETE_BUSY -> R.string.call_status_busy_lbl
    CallHistoryStatus.INCOMPLETE_ERROR, CallHistoryStatus.UNRECOGNIZED -> R.string.callstatus_error_lbl
    CallHistoryStatus.INCOMPLETE_INVALID -> R.string.callstatus_invalid_lbl
    CallHistoryStatus.INCOMPLETE_NO_ANSWER -> R.string.call_status_noanswer_lbl
    CallHistoryStatus.PREPARING, null -> R.string.callstatus_preparing_lbl
    CallHistoryStatus.RINGING -> R.string.call_status_ringing_lbl
    CallHistoryStatus.SCHEDULED -> R.string.callstatus_scheduled_lbl
    CallHistoryStatus.INCOMPLETE_REJECTED -> R.string.callstatus_rejected_lbl
}

/**
 * [text] without its format placeholders (%s, %1$s, %d, ...), for a label whose value is shown beside it:
 * "Video created on: %1$s" gives "Video created on:".
 */
fun removeFormat(text: String): String = text.replace(Regex("%(\\d+\\$)?[sd]"), "").trim()
