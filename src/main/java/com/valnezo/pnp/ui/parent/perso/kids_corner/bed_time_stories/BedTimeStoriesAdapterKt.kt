/*
 * Tells ListAdapter how to compare stories. Two items count as the same row when their videoUrl
 * matches, and a matched row is rebound only when any data-class field differs.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.bed_time_stories

import androidx.recyclerview.widget.DiffUtil

class BedTimeItemDiffCallback : DiffUtil.ItemCallback<BedTimeItem>() {
    override fun areItemsTheSame(oldItem: BedTimeItem, newItem: BedTimeItem): Boolean {
        return oldItem.videoUrl == newItem.videoUrl
    }

    override fun areContentsTheSame(oldItem: BedTimeItem, newItem: BedTimeItem): Boolean {
        return oldItem == newItem
    }
}
