/*
 * Row model for a checklist entry, plus a diff callback for list updates.
 */
package com.valnezo.pnp.ui.premium.deeplinks

import androidx.recyclerview.widget.DiffUtil

data class ChristmasEveDetailItem(
    val title: String,
    val content: String,
    val isAvailable: Boolean,
)

class ChristmasEveItemCallBack : DiffUtil.ItemCallback<ChristmasEveDetailItem>() {
    /**
     * Rows match by title alone; areContentsTheSame then compares all three fields to decide
     * whether to rebind.
     */
    override fun areItemsTheSame(oldItem: ChristmasEveDetailItem, newItem: ChristmasEveDetailItem): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: ChristmasEveDetailItem, newItem: ChristmasEveDetailItem): Boolean =
        oldItem == newItem
}
