/*
 * Shows bedtime stories in a RecyclerView. Each row gets the item's image and name, and tapping a
 * row passes that item to onClick. When a new list is submitted, BedTimeItemDiffCallback decides
 * which rows changed.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.bed_time_stories

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.valnezo.pnp.databinding.ItemBedTimeStoriesBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl

class BedTimeStoriesAdapter(
    private val onClick: (BedTimeItem) -> Unit
) : ListAdapter<BedTimeItem, BindingViewHolder<ItemBedTimeStoriesBinding>>(BedTimeItemDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemBedTimeStoriesBinding> {
        val holder = createBindingViewHolder(parent, ItemBedTimeStoriesBinding::inflate)
        setListeners(holder)
        return holder
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemBedTimeStoriesBinding>,
        position: Int
    ) {
        with(holder.binding) {
            val item = getItem(position)

            image.setImageUrl(item.imageUrl)
            this.title.text = item.name
        }
    }

    /**
     * The listener is attached once, when the holder is created, not on every bind. The item is
     * looked up from the holder's current position at click time, so a recycled or moved row
     * reports the item it shows now.
     */
    private fun setListeners(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.setOnClickListener {
            val item = getItem(viewHolder.adapterPosition)
            onClick(item)
        }
    }
}
