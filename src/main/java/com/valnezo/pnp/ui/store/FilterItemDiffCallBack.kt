package com.valnezo.pnp.ui.store

import androidx.recyclerview.widget.DiffUtil
import com.valnezo.pnp.ui.store.itemList.StoreItem

/**
 * A filter is identified by its name; its label and selection are its contents.
 */
class FilterItemDiffCallBack : DiffUtil.ItemCallback<StoreItem.Filter>() {
    override fun areItemsTheSame(oldItem: StoreItem.Filter, newItem: StoreItem.Filter): Boolean =
        oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: StoreItem.Filter, newItem: StoreItem.Filter): Boolean =
        oldItem == newItem
}
