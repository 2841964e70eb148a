/*
 * Shows SingingItem rows with a preview image, title and duration, and reports taps through
 * onClick. The click listener is attached once per holder at creation, not on each bind, so it
 * resolves the item from the holder's current position. SingingItemDiffCallback decides which rows
 * change when a new list is submitted.
 */
package com.valnezo.pnp.ui.kidsCorner.singingLessons

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.databinding.ItemSingingLessonsBinding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.parent.perso.kidsCorner.bedTimeStories.SingingItem

class SingingLessonsAdapter(private val onClick: (SingingItem) -> Unit) :
    ListAdapter<SingingItem, BindingViewHolder<ItemSingingLessonsBinding>>(
        SingingItemDiffCallback()
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = parent.createBindingViewHolder(ItemSingingLessonsBinding::inflate).apply { setListeners(this) }

    private fun setListeners(holder: RecyclerView.ViewHolder) {
        holder.itemView.setOnClickListener {
            // A tap can land after the row is removed or before layout gives it a position, and
            // getItem(-1) would then fail.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            getItem(holder.bindingAdapterPosition).let(onClick)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemSingingLessonsBinding>,
        position: Int
    ) {
        holder.binding.run {
            val item = getItem(position)
            previewImage.setImageUrl(item.preview)
            itemSingingTitle.text = item.title
            singingDuration.text = item.duration
        }
    }
}
