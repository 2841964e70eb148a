/*
 * Lists bedtime stories in a RecyclerView and diffs updates through MrsClausStoriesDiffCallback.
 * Each row shows the story's title and duration. It also shows a preview, bound only when a
 * thumbnail reference exists. Taps on the row and on the preview both reach the onClick callback
 * with the item and its position.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.mrs_claus_bedtime_stories

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.databinding.ItemMrsClausStoriesBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder

class MrsClausStoriesAdapter(
    private val onClick: (MrsClausStoriesItem, Int) -> Unit,
) : ListAdapter<MrsClausStoriesItem, BindingViewHolder<ItemMrsClausStoriesBinding>>(
    MrsClausStoriesDiffCallback()
) {


    private fun setListeners(holder: RecyclerView.ViewHolder) {
        // Set once per holder at creation, so the item and position are read on each tap rather
        // than captured at bind time.
        holder.itemView.setOnClickListener {
            val item = getItem(holder.adapterPosition)
            onClick(item, holder.adapterPosition)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemMrsClausStoriesBinding>, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        item.thumbnailRef?.let {
            binding.preview.bind(it, false, item, item.isCallPreviewPlaying, position, onClick)
        }

        holder.binding.title.text = item.name
        holder.binding.duration.text = item.duration
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemMrsClausStoriesBinding> {
        val holder =
            parent.createBindingViewHolder(ItemMrsClausStoriesBinding::inflate)
        setListeners(holder)
        return holder
    }

}
