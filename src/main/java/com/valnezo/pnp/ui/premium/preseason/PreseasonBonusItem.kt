/*
 * Holds one bonus row's data, together with the diff rules for bonus lists.
 */
package com.valnezo.pnp.ui.premium.preseason

import androidx.recyclerview.widget.DiffUtil

data class PreseasonBonusItem(
    val title: String,
    val content: String?,
    val bonusType: BonusType? = null,
    val blackFridayBonusType: BlackFridayBonusType? = null,

    )

class PreseasonBonusItemCallBack : DiffUtil.ItemCallback<PreseasonBonusItem>() {
    /**
     * Identity is the title alone, so two bonuses with the same title are treated as one row that
     * changed.
     */
    override fun areItemsTheSame(oldItem: PreseasonBonusItem, newItem: PreseasonBonusItem): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: PreseasonBonusItem, newItem: PreseasonBonusItem): Boolean =
        oldItem == newItem
}
