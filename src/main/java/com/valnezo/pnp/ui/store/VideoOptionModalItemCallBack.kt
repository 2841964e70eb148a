/*
 * Diffing rules for lists of store video items: identity by id, contents by equality.
 */
package com.valnezo.pnp.ui.store

import androidx.recyclerview.widget.DiffUtil
import com.valnezo.pnp.ui.store.itemList.StoreItem

/**
 * An option is identified by its scenario id.
 */
class VideoOptionModalItemCallBack : DiffUtil.ItemCallback<StoreItem.Video>() {
    override fun areItemsTheSame(oldItem: StoreItem.Video, newItem: StoreItem.Video): Boolean =
        oldItem.id == newItem.id

    /**
     * Items with the same id that are not equal are rebound in place, not moved.
     */
    override fun areContentsTheSame(oldItem: StoreItem.Video, newItem: StoreItem.Video): Boolean =
        oldItem == newItem
}
