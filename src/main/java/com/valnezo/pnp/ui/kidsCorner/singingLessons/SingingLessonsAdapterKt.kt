package com.valnezo.pnp.ui.kidsCorner.singingLessons

import androidx.recyclerview.widget.DiffUtil
import com.valnezo.pnp.ui.parent.perso.kidsCorner.bedTimeStories.SingingItem

/**
 * A song is identified by its sound URL; its contents are the JSON it was read from.
 */
internal class SingingItemDiffCallback : DiffUtil.ItemCallback<SingingItem>() {
    override fun areItemsTheSame(oldItem: SingingItem, newItem: SingingItem): Boolean =
        oldItem.videoUrl == newItem.videoUrl

    override fun areContentsTheSame(oldItem: SingingItem, newItem: SingingItem): Boolean =
        oldItem.toString() == newItem.toString()
}
