/*
 * Binds Mrs Claus story items into rows through a ListAdapter, which works out list updates with
 * MrsClausStoriesDiffCallback. Each view holder gets one click listener when it is created, and
 * that listener looks up the current position and item only when tapped. Binding fills the title
 * and duration. It also hands the preview the item, its playing flag, the position and the same
 * onClick callback.
 */
package com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.databinding.ItemMrsClausStoriesBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class MrsClausStoriesAdapter(
    private val onClick: (item: MrsClausStoriesItem, position: Int) -> Unit
) : ListAdapter<MrsClausStoriesItem, BindingViewHolder<ItemMrsClausStoriesBinding>>(
    MrsClausStoriesDiffCallback()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemMrsClausStoriesBinding> {
        // The listener is attached once per holder rather than on every bind, so recycling never
        // stacks listeners.
        return parent.createBindingViewHolder(ItemMrsClausStoriesBinding::inflate).also {
            setListeners(it)
        }
    }

    private fun setListeners(holder: RecyclerView.ViewHolder) {
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // The position is NO_POSITION while the holder is detached or its update is pending,
            // so such taps are dropped.
            if (position != RecyclerView.NO_POSITION) onClick(getItem(position), position)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemMrsClausStoriesBinding>,
        position: Int
    ) {
        holder.binding.apply {
            val item = getItem(position)
            // The preview is bound only when the item has a thumbnail reference and hidden
            // otherwise, while title and duration are set for every item.
            preview.isVisible = item.thumbnailRef != null
            item.thumbnailRef?.let {
                // This position is the one at bind time, not re-read at click time.
                preview.bind(it,
                    false,
                    item,
                    item.isCallPreviewPlaying,
                    position,
                    onClick
                )
            }
            title.text = item.name
            duration.text = item.duration
        }
    }
}
