package com.valnezo.pnp.ui.kidsCorner.adventCalendar

import androidx.recyclerview.widget.DiffUtil
import com.valnezo.pnp.data.kidsCorner.AdventCalendarItem

/**
 * A door is identified by its day; a change of video or opened state rebinds it.
 */
internal class AdventCalendarItemDiffCallBack : DiffUtil.ItemCallback<AdventCalendarItem>() {
    override fun areItemsTheSame(oldItem: AdventCalendarItem, newItem: AdventCalendarItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AdventCalendarItem, newItem: AdventCalendarItem): Boolean =
        oldItem == newItem
}
