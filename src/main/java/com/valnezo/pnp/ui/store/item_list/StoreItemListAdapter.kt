/*
 * Shows a list of StoreItem entries, each drawn with one of four layouts chosen by its kind. Each
 * view holder gets its click listeners once, when it is created. At click time a listener looks up
 * the holder's current item by position and forwards that item's onCardClick or onButtonClick.
 * DiffCallback tells DiffUtil whether two entries are the same item and whether their contents
 * changed. positionNotified lets a caller force one row to rebind after a submitted list has been
 * applied.
 */
package com.valnezo.pnp.ui.store.item_list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.databinding.ItemStoreCallBinding
import com.valnezo.pnp.databinding.ItemStoreFolderBinding
import com.valnezo.pnp.databinding.ItemStoreMarketingBinding
import com.valnezo.pnp.databinding.ItemStoreVideoBinding

class StoreItemListAdapter(
    private val onClick: (StoreItem.OnClick, buttonTitle: String) -> Unit,
    private val onCallPreviewClick: (ScenarioId) -> Unit,
) : ListAdapter<StoreItem, StoreItemViewHolder>(DiffCallback) {

    /**
     * The layout resource id itself serves as the view type, so onCreateViewHolder can switch on
     * the same constants. Having no else branch means a new StoreItem kind must be added here
     * before this compiles.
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
        // Each branch yields a generated inflate function taking an inflater, a parent and an
        // attach flag. A view type outside these four throws.
        val inflate = when (viewType) {
            R.layout.item_store_folder -> ItemStoreFolderBinding::inflate
            R.layout.item_store_video -> ItemStoreVideoBinding::inflate
            R.layout.item_store_call -> ItemStoreCallBinding::inflate
            R.layout.item_store_marketing -> ItemStoreMarketingBinding::inflate
            else -> error("Unknown view type $viewType")
        }
        // The attach flag is false because RecyclerView attaches the row view itself.
        val binding = inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreItemViewHolder(binding, onCallPreviewClick).apply {
            // Listeners are set once per holder, not per bind. The item is read through
            // bindingAdapterPosition when the click happens, so a recycled holder reports the item
            // it currently shows.
            itemView.setOnClickListener {
                // The position is NO_POSITION while the holder is being removed or an update is
                // pending. A click at that moment is dropped.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onClick(getItem(bindingAdapterPosition).onCardClick, "")
            }
            // Folder rows get only the card listener above.
            when (viewType) {
                R.layout.item_store_video -> onVideoActionButtonClicked(this)
                R.layout.item_store_call -> onCallItemClicks(this)
                R.layout.item_store_marketing -> onMarketingClicked(this)
            }
        }
    }

    private fun onCallItemClicks(holder: StoreItemViewHolder) {
        (holder.binding as ItemStoreCallBinding).actionCallButton.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // The button's visible label is passed along with the item's button action.
            onClick(getItem(holder.bindingAdapterPosition).onButtonClick, (it as Button).text.toString())
        }
    }

    private fun onVideoActionButtonClicked(holder: StoreItemViewHolder) {
        (holder.binding as ItemStoreVideoBinding).videoPreview.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick(getItem(holder.bindingAdapterPosition).onCardClick, "")
        }
        (holder.binding as ItemStoreVideoBinding).previewImage.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick(getItem(holder.bindingAdapterPosition).onCardClick, "")
        }
        (holder.binding as ItemStoreVideoBinding).playVideoButton.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick(getItem(holder.bindingAdapterPosition).onCardClick, "")
        }
        // Swallows clicks so they don't reach the card underneath
        (holder.binding as ItemStoreVideoBinding).noClick.setOnClickListener {
        }
        (holder.binding as ItemStoreVideoBinding).actionVideoButton.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Only the action button reports onButtonClick, with its label as the title.
            onClick(getItem(holder.bindingAdapterPosition).onButtonClick, (it as Button).text.toString())
        }
    }

    private fun onMarketingClicked(holder: StoreItemViewHolder) {
        (holder.binding as ItemStoreMarketingBinding).itemCard.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // A tap on a marketing card sends its onButtonClick with an empty title, not
            // onCardClick.
            onClick(getItem(holder.bindingAdapterPosition).onButtonClick, "")
        }
    }

    override fun onBindViewHolder(holder: StoreItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * notifyItemChanged rebinds the row even when DiffCallback judged its contents unchanged.
     */
    fun positionNotified(position: Int) {
        notifyItemChanged(position)
    }

    object DiffCallback : DiffUtil.ItemCallback<StoreItem>() {
        /**
         * Identity keys are name for Group, id for Video and Call, and url for Marketing. If
         * newItem is another kind, the safe cast gives null, the elvis gives false, and the
         * comparison yields false.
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
         * Contents compare with equals on the whole item, and an item of another kind becomes null
         * and never matches.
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
}
