package com.valnezo.pnp.ui.persoItem

import androidx.recyclerview.widget.DiffUtil

/**
 * A row is identified by its perso id; a change in any field (status, preview, click action) rebinds it.
 */
class PersoItemDiffCallback : DiffUtil.ItemCallback<PersoItem>() {
    override fun areItemsTheSame(oldItem: PersoItem, newItem: PersoItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PersoItem, newItem: PersoItem): Boolean =
        oldItem == newItem
}
