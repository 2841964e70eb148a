package com.valnezo.pnp.ui.menu.recipients

import androidx.recyclerview.widget.DiffUtil

/**
 * A recipient is identified by its id (the loading row keeps the default id).
 */
class RecipientItemDiffCallback : DiffUtil.ItemCallback<RecipientItem>() {
    override fun areItemsTheSame(oldItem: RecipientItem, newItem: RecipientItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RecipientItem, newItem: RecipientItem): Boolean =
        oldItem == newItem
}
