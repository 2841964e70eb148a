/*
 * Holds one preseason news entry with its NewType, and DiffUtil rules that match entries by title
 * and treat them as unchanged only when all three fields are equal.
 */
package com.valnezo.pnp.ui.premium.preseason

import androidx.recyclerview.widget.DiffUtil

data class PreseasonNewItem (
    val title : String,
    val content : String,
    val newType: NewType
)

class PreSeasonNewItemCallBack : DiffUtil.ItemCallback<PreseasonNewItem>() {
    /**
     * Title is the identity key, so a retitled entry shows as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: PreseasonNewItem, newItem: PreseasonNewItem): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: PreseasonNewItem, newItem: PreseasonNewItem): Boolean =
        oldItem == newItem
}
