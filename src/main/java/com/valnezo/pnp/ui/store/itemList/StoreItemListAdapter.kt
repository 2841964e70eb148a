/*
 * Shows StoreItem values in a RecyclerView, using each subtype's layout resource id as its view
 * type, and reports taps through onClick while handing onCallPreviewClick to each holder. Click
 * listeners are attached once per holder in onCreateViewHolder and look up the item at tap time by
 * bindingAdapterPosition, so they stay correct after rebinding. DiffCallback decides which rows
 * move or redraw; positionNotified forces one redraw.
 */
package com.valnezo.pnp.ui.store.itemList

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.databinding.ItemStoreCallBinding
import com.valnezo.pnp.databinding.ItemStoreFolderBinding
import com.valnezo.pnp.databinding.ItemStoreMarketingBinding
import com.valnezo.pnp.databinding.ItemStoreVideoBinding

class StoreItemListAdapter(private val onClick: (StoreItem.OnClick, String) -> Unit,
                           private val onCallPreviewClick: (ScenarioId) -> Unit,
                           private val assetUrls: AssetUrls
) : ListAdapter<StoreItem, StoreItemViewHolder>(DiffCallback) {


    /**
     * The when has no else, so a new StoreItem subtype needs a branch here and in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is StoreItem.Video -> R.layout.item_store_video
            is StoreItem.Call -> R.layout.item_store_call
            is StoreItem.Group -> R.layout.item_store_folder
            is StoreItem.Marketing -> R.layout.item_store_marketing
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreItemViewHolder {
        val inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = when (viewType) {
            R.layout.item_store_call -> ItemStoreCallBinding::inflate
            R.layout.item_store_folder -> ItemStoreFolderBinding::inflate
            R.layout.item_store_marketing -> ItemStoreMarketingBinding::inflate
            R.layout.item_store_video -> ItemStoreVideoBinding::inflate
            else -> {
                // Reached only for a view type outside these four layouts, and throws
                // IllegalStateException.
                error("Unknown view type $viewType")
            }
        }
        val binding = inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = StoreItemViewHolder(binding, onCallPreviewClick)
        holder.itemView.setOnClickListener {
            // NO_POSITION means the holder no longer maps to an item, for example while it is
            // being removed, so the tap is dropped.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick(getItem(holder.bindingAdapterPosition).onCardClick, "")
        }
        // Only these three layouts get extra listeners; folder rows react to the whole-row click
        // alone.
        when (viewType) {
            R.layout.item_store_marketing -> onMarketingClicked(holder)
            R.layout.item_store_video -> onVideoActionButtonClicked(holder)
            R.layout.item_store_call -> onCallItemClicks(holder)
        }
        return holder
    }

    private fun onCallItemClicks(holder: StoreItemViewHolder) {
        // The bare cast smart-casts binding for the rest of the method and throws
        // ClassCastException if view type and binding disagree.
        holder.binding as ItemStoreCallBinding
        holder.binding.actionCallButton.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // The call button sends onButtonClick with the button's current label, while the other
            // taps send an empty string.
            onClick(
                getItem(holder.bindingAdapterPosition).onButtonClick,
                (it as Button).text.toString()
            )
        }
    }

    private fun onVideoActionButtonClicked(holder: StoreItemViewHolder) {
        holder.binding as ItemStoreVideoBinding
        // The preview and its image both send the same onCardClick as a whole-row tap.
        holder.binding.videoPreview.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick(getItem(holder.bindingAdapterPosition).onCardClick, "")
        }
        holder.binding.previewImage.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick(getItem(holder.bindingAdapterPosition).onCardClick, "")
        }
    }

    private fun onMarketingClicked(holder: StoreItemViewHolder) {
        holder.binding as ItemStoreMarketingBinding
        holder.binding.itemCard.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // A marketing card tap sends onButtonClick, not onCardClick.
            onClick(getItem(holder.bindingAdapterPosition).onButtonClick, "")
        }
    }

    override fun onBindViewHolder(holder: StoreItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, assetUrls)
    }

    object DiffCallback : DiffUtil.ItemCallback<StoreItem>() {
        /**
         * Rows match when they share a subtype and its key: name for groups, id for videos and
         * calls, url for marketing. A subtype mismatch gives false, since the safe cast yields
         * null.
         */
        override fun areItemsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean {
            return when (oldItem) {
                is StoreItem.Group -> oldItem.name == (newItem as? StoreItem.Group)?.name ?: false
                is StoreItem.Video -> oldItem.id == (newItem as? StoreItem.Video)?.id ?: false
                is StoreItem.Call -> oldItem.id == (newItem as? StoreItem.Call)?.id ?: false
                is StoreItem.Marketing -> oldItem.url == (newItem as? StoreItem.Marketing)?.url ?: false
            }
        }

        /**
         * DiffUtil asks this only for matching items; equals decides whether the row is redrawn.
         */
        override fun areContentsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean {
            return when (oldItem) {
                is StoreItem.Group -> oldItem == (newItem as? StoreItem.Group)
                is StoreItem.Video -> oldItem == (newItem as? StoreItem.Video)
                is StoreItem.Call -> oldItem == (newItem as? StoreItem.Call)
                is StoreItem.Marketing -> oldItem == (newItem as? StoreItem.Marketing)
            }
        }

    }

    /**
     * Rebinds one row even when DiffCallback finds its contents unchanged; StoreGroupViewHolder
     * calls it after a submitted list commits.
     */
    fun positionNotified(position: Int) {
        notifyItemChanged(position)
    }
}
