/*
 * Tells the list diff which rows are the same story (by id) and whether a row needs rebinding
 * (full equality).
 */
package com.valnezo.pnp.ui.kidsCorner.bedTimeStories

import androidx.recyclerview.widget.DiffUtil

internal class BedTimeItemDiffCallback : DiffUtil.ItemCallback<BedTimeItem>() {
  override fun areItemsTheSame(
    oldItem: BedTimeItem,
    newItem: BedTimeItem,
  ): Boolean = oldItem.id == newItem.id

  override fun areContentsTheSame(
    oldItem: BedTimeItem,
    newItem: BedTimeItem,
  ): Boolean = oldItem == newItem
}
