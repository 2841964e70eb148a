/*
 * Shows singing lesson items in a RecyclerView list and diffs each submitted list with
 * SingingItemDiffCallback. Each row shows a preview image, a title and a duration. Tapping a row
 * passes that row's item to the onClick callback given by the caller.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.singing_lessons

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.databinding.ItemSingingLessonsBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder
import com.valnezo.pnp.ui.parent.perso.kids_corner.bed_time_stories.SingingItem
import com.valnezo.pnp.ui.setImageUrl

class SingingLessonsAdapter(
    private val onClick: (SingingItem) -> Unit,
) : ListAdapter<SingingItem, BindingViewHolder<ItemSingingLessonsBinding>>(SingingItemDiffCallback()) {

    /**
     * The listener reads the holder's position at tap time instead of capturing it at creation, so
     * it still finds the right item after the list changes. A NO_POSITION tap is ignored.
     */
    private fun RecyclerView.ViewHolder.setListeners() {
        itemView.setOnClickListener {
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(position)
            onClick(item)
        }
    }

    /**
     * Listeners are attached once per created holder, not again on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSingingLessonsBinding> =
        parent.createBindingViewHolder(ItemSingingLessonsBinding::inflate)
            .apply { setListeners() }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemSingingLessonsBinding>, position: Int) = with(holder.binding) {
        val item = getItem(position)
        previewImage.setImageUrl(item.preview)
        itemSingingTitle.text = item.title
        singingDuration.text = item.duration
    }
}
