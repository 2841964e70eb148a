/*
 * Lets ListAdapter match gift cards across lists.
 */
package com.valnezo.pnp.ui.gifts

import androidx.recyclerview.widget.DiffUtil

class GiftForFriendDiffCallback : DiffUtil.ItemCallback<GiftForFriendModel>() {
    /**
     * Cards sharing a title count as the same item.
     */
    override fun areItemsTheSame(oldItem: GiftForFriendModel, newItem: GiftForFriendModel): Boolean =
        oldItem.cardTitle == newItem.cardTitle

    /**
     * This uses the model's equality.
     */
    override fun areContentsTheSame(oldItem: GiftForFriendModel, newItem: GiftForFriendModel):
        Boolean =
        oldItem == newItem
}
