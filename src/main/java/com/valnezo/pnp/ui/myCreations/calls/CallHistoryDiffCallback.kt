package com.valnezo.pnp.ui.myCreations.calls

import androidx.recyclerview.widget.DiffUtil
import com.valnezo.pnp.data.perso.call.CallHistoryDto

/**
 * A call attempt is identified by its id; a change of status, date or number rebinds its row.
 */
class CallHistoryDiffCallback : DiffUtil.ItemCallback<CallHistoryDto>() {
    override fun areItemsTheSame(oldItem: CallHistoryDto, newItem: CallHistoryDto): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CallHistoryDto, newItem: CallHistoryDto): Boolean =
        oldItem == newItem
}
