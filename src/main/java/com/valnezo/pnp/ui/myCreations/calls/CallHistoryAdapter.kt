/*
 * Renders call-history entries in a RecyclerView, one row per entry showing the phone number and a
 * localized status label. ListAdapter diffs each submitted list through CallHistoryDiffCallback.
 * onCreateViewHolder inflates an ItemCallHistoryBinding row through the shared view-holder helper.
 * onBindViewHolder then fills that row, and getStatus turns the entry's status enum into a string
 * resource.
 */
package com.valnezo.pnp.ui.myCreations.calls

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.call.CallHistoryDto
import com.valnezo.pnp.data.perso.call.CallHistoryStatus
import com.valnezo.pnp.databinding.ItemCallHistoryBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class CallHistoryAdapter
    : ListAdapter<CallHistoryDto, BindingViewHolder<ItemCallHistoryBinding>>(CallHistoryDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemCallHistoryBinding> {
        return parent.createBindingViewHolder(ItemCallHistoryBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemCallHistoryBinding>, position: Int) {
        // The context comes from the row's own view, so labels resolve against that view's
        // resources and locale.
        val context = holder.binding.root.context
        val callHistoryDto =  getItem(position)
        // A plus sign is always prepended to the stored digits, so 4412345 is shown as +4412345.
        holder.binding.phoneNumber.text = "+" + callHistoryDto.phoneNumber
        val statusTv = holder.binding.status
        statusTv.setText(getStatus(context, callHistoryDto.status))
    }

    // Each listed status has its own label resource. Any other enum value reaches error(), which
    // throws IllegalStateException and aborts the bind for that row.
    private fun getStatus(context: Context, callStatus: CallHistoryStatus) : String= when(callStatus){
           CallHistoryStatus.ANSWERED -> getStatusValue(context, R.string.call_status_answered_lbl )
            CallHistoryStatus.COMPLETED -> getStatusValue(context, R.string.call_status_complete_lbl )
            CallHistoryStatus.INCOMPLETE_BUSY -> getStatusValue(context, R.string.call_status_busy_lbl )
            CallHistoryStatus.INCOMPLETE_ERROR -> getStatusValue(context, R.string.callstatus_error_lbl )
            CallHistoryStatus.INCOMPLETE_INVALID -> getStatusValue(context, R.string.callstatus_invalid_lbl )
            CallHistoryStatus.INCOMPLETE_NO_ANSWER -> getStatusValue(context, R.string.call_status_noanswer_lbl )
            CallHistoryStatus.PREPARING -> getStatusValue(context, R.string.callstatus_preparing_lbl )
            CallHistoryStatus.RINGING -> getStatusValue(context, R.string.call_status_ringing_lbl )
            CallHistoryStatus.SCHEDULED -> getStatusValue(context, R.string.callstatus_scheduled_lbl )
            CallHistoryStatus.INCOMPLETE_REJECTED -> getStatusValue(context, R.string.callstatus_rejected_lbl )
         else -> error("Unrecognized status of call history: $callStatus")
    }


    // Builds a status prefix from the item_status_lbl string followed by a spaced colon, for
    // example "Status : ".
    private fun getStatusTitle(context: Context) : String
            = context.getString(R.string.item_status_lbl) + " : "


    // Resolves a string resource id against the given context.
    private fun getStatusValue(context: Context, id: Int): String
            = context.getString(id)

}
