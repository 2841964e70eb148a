/*
 * Shows call history records as a RecyclerView list, one row per record, with list diffing handled
 * by ListAdapter through CallHistoryDiffCallback. onCreateViewHolder inflates the row binding.
 * onBindViewHolder fills the date, phone number and status labels for the row. getStatus builds
 * the status text from a fixed title and a localized value.
 */
package com.valnezo.pnp.ui.parent.perso

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.call.CallHistoryDto
import com.valnezo.pnp.data.perso.call.CallHistoryStatus
import com.valnezo.pnp.databinding.ItemCallHistoryBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class CallHistoryAdapter :
    ListAdapter<CallHistoryDto, BindingViewHolder<ItemCallHistoryBinding>>(CallHistoryDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ItemCallHistoryBinding>, position: Int) {
        with(holder.binding) {
            val context = root.context
            val item = getItem(position)
            // The date label is hidden when callDate is null. The text below is only set when a
            // date exists, so a recycled row can keep the previous item's text, but that text
            // stays invisible.
            calledOn.isVisible = item.callDate != null
            // Converts callDate into the device's default zone. In the pattern, hh is a
            // zero-padded 12-hour clock and a is the AM/PM marker.
            item.callDate?.atZone(ZoneId.systemDefault())
                ?.format(DateTimeFormatter.ofPattern("MMMM d, yyyy hh:mm:ss a"))?.let {
                    calledOn.text = context.getString(R.string.item_called_on_lbl) + ": $it"
                }
            phoneNumber.text = context.getString(R.string.type_phone_number_lbl) + ": ${item.phoneNumber}"
            status.text = getStatus(context, item.status)
        }

    }

    private fun getStatus(context: Context, status: CallHistoryStatus): String {
        // Maps each status to a string resource. A status with no branch here reaches error(),
        // which throws IllegalStateException and crashes binding.
        val statusLblId = when (status) {
            CallHistoryStatus.ANSWERED -> R.string.call_status_answered_lbl
            CallHistoryStatus.COMPLETED -> R.string.call_status_complete_lbl
            CallHistoryStatus.INCOMPLETE_BUSY -> R.string.call_status_busy_lbl
            CallHistoryStatus.INCOMPLETE_ERROR -> R.string.callstatus_error_lbl
            CallHistoryStatus.INCOMPLETE_INVALID -> R.string.callstatus_invalid_lbl
            CallHistoryStatus.INCOMPLETE_NO_ANSWER -> R.string.call_status_noanswer_lbl
            CallHistoryStatus.PREPARING -> R.string.callstatus_preparing_lbl
            CallHistoryStatus.RINGING -> R.string.call_status_ringing_lbl
            CallHistoryStatus.SCHEDULED -> R.string.callstatus_scheduled_lbl
            CallHistoryStatus.INCOMPLETE_REJECTED -> R.string.callstatus_rejected_lbl
            else -> error("Unrecognized status of call history: $status")
        }

        // The result is the status label, then " : ", then the localized status name.
        return getStatusTitle(context) + getStatusValue(context, statusLblId)
    }

    private fun getStatusTitle(context: Context) = context.getString(R.string.item_status_lbl) + " : "

    private fun getStatusValue(context: Context, statusLblId: Int) =
        context.getString(statusLblId)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemCallHistoryBinding> =
        parent.createBindingViewHolder(ItemCallHistoryBinding::inflate)

}
