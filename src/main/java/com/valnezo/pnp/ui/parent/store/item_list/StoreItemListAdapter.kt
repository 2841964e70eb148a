/*
 * Shows store entries (groups, videos and calls) in a RecyclerView, using DiffCallback so that
 * submitted lists update only the rows that changed. The view type is the item's layout resource
 * id: getItemViewType picks the id and onCreateViewHolder inflates the matching binding. Click
 * listeners are attached once per holder when it is created, and they look up the current item by
 * adapter position at click time. StoreItemViewHolder then fills the row for each bound item.
 */
package com.valnezo.pnp.ui.parent.store.item_list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.databinding.ItemStoreCallBinding
import com.valnezo.pnp.databinding.ItemStoreFolderBinding
import com.valnezo.pnp.databinding.ItemStoreVideoBinding

class StoreItemListAdapter(
    internal val onClick: (StoreItem.OnClick, String) -> Unit,
    private val onCallPreviewClick: (ScenarioId) -> Unit,
) : ListAdapter<StoreItem, StoreItemViewHolder>(DiffCallback) {

    /**
     * Two items are the same only when they share a subtype and its key, which is the name for
     * groups and the id for videos and calls; a different subtype makes the as? cast null, so the
     * check is false.
     */
    object DiffCallback : DiffUtil.ItemCallback<StoreItem>() {
        override fun areItemsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean =
            when (oldItem) {
                is StoreItem.Group -> oldItem.name == (newItem as? StoreItem.Group)?.name ?: false
                is StoreItem.Video -> oldItem.id == (newItem as? StoreItem.Video)?.id ?: false
                is StoreItem.Call -> oldItem.id == (newItem as? StoreItem.Call)?.id ?: false
            }

        /**
         * Compares contents with equals against newItem cast to the same subtype; a mismatched
         * subtype compares against null and gives false.
         */
        override fun areContentsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean =
            when (oldItem) {
                is StoreItem.Group -> oldItem == (newItem as? StoreItem.Group)
                is StoreItem.Video -> oldItem == (newItem as? StoreItem.Video)
                is StoreItem.Call -> oldItem == (newItem as? StoreItem.Call)
            }
    }


    /**
     * Returning the layout id lets onCreateViewHolder switch on the same R.layout constants.
     */
    @LayoutRes
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is StoreItem.Video -> R.layout.item_store_video
            is StoreItem.Call -> R.layout.item_store_call
            is StoreItem.Group -> R.layout.item_store_folder
        }
    }

    /**
     * Rebinds only the row at position through onBindViewHolder; the submitted list itself is not
     * changed.
     */
    fun positionNotified(position: Int) {
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: StoreItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewBinding = when (viewType) {
            R.layout.item_store_video -> ItemStoreVideoBinding.inflate(inflater, parent, false)
            R.layout.item_store_call -> ItemStoreCallBinding.inflate(inflater, parent, false)
            R.layout.item_store_folder -> ItemStoreFolderBinding.inflate(inflater, parent, false)
            else -> error("Unknown view type $viewType")
        }
        val holder = StoreItemViewHolder(binding, onCallPreviewClick)
        // The listener is set once per holder rather than on each bind, so a recycled holder
        // reaches its current item through adapterPosition.
        holder.itemView.setOnClickListener {
            // NO_POSITION means the holder is detached or its position is pending after an update,
            // and getItem cannot take it.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // A card tap passes an empty string as the text argument.
            onClick(getItem(holder.adapterPosition).onCardClick, "")
        }
        // Folder rows get only the card listener.
        if (viewType == R.layout.item_store_video) {
            onVideoActionButtonClicked(holder)
        } else if (viewType == R.layout.item_store_call) {
            onCallItemClicks(holder)
        }
        return holder
    }

    /**
     * An empty listener makes noClick clickable, so taps on it are consumed there and do not fire
     * the card click.
     */
    private fun onVideoActionButtonClicked(holder: StoreItemViewHolder) {
        (holder.binding as ItemStoreVideoBinding).noClick.setOnClickListener { }
        (holder.binding as ItemStoreVideoBinding).actionVideoButton.setOnClickListener { view ->
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // An action-button tap passes the button's current label as the text argument.
            onClick(getItem(holder.adapterPosition).onButtonClick, (view as Button).text.toString())
        }
    }

    private fun onCallItemClicks(holder: StoreItemViewHolder) {
        (holder.binding as ItemStoreCallBinding).actionCallButton.setOnClickListener { view ->
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick(getItem(holder.adapterPosition).onButtonClick, (view as Button).text.toString())
        }
    }
}
