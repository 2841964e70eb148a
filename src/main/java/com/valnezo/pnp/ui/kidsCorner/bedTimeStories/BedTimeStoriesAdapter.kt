/*
 * Lists bedtime stories and fills each bound row's image and title. Click listeners are attached
 * once, when a holder is created, and look up the item when the click happens. A recycled row
 * therefore reports the item it currently shows.
 */
package com.valnezo.pnp.ui.kidsCorner.bedTimeStories

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.databinding.ItemBedTimeStoriesBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl

internal class BedTimeStoriesAdapter(
  private val onClick: (BedTimeItem) -> Unit,
) :
  ListAdapter<BedTimeItem, BindingViewHolder<ItemBedTimeStoriesBinding>>(BedTimeItemDiffCallback()) {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): BindingViewHolder<ItemBedTimeStoriesBinding> =
    parent.createBindingViewHolder(ItemBedTimeStoriesBinding::inflate).apply {
      setListeners()
    }

  private fun RecyclerView.ViewHolder.setListeners() {
    itemView.setOnClickListener {
      // A holder being removed or not yet bound has no position, so the click is ignored.
      if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
      onClick(getItem(bindingAdapterPosition))
    }
  }

  override fun onBindViewHolder(
    holder: BindingViewHolder<ItemBedTimeStoriesBinding>,
    position: Int,
  ) {
    holder.binding.apply {
      val item = getItem(position)
      image.setImageUrl(item.imageUrl)
      title.text = item.name
    }
  }
}
