/*
 * Treats rows with an equal pageNumber as the same item, and rebinds one only when any field
 * differs by data-class equality, including selected.
 */
package com.valnezo.pnp.ui.forms

import androidx.recyclerview.widget.DiffUtil

class PersoMenuItemDiffCallback : DiffUtil.ItemCallback<PersoMenuItem>() {

    override fun areItemsTheSame(oldItem: PersoMenuItem, newItem: PersoMenuItem): Boolean {
        return oldItem.pageNumber == newItem.pageNumber
    }

    override fun areContentsTheSame(oldItem: PersoMenuItem, newItem: PersoMenuItem): Boolean {
        return oldItem == newItem
    }
}
