/*
 * Holds the row binding that the adapter inflated for a view type, and on bind casts it to the
 * binding for that item's subtype before handing off to bindVideoItem or bindCallItem. Group rows
 * get no per-item binding.
 */
package com.valnezo.pnp.ui.parent.store.item_list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.databinding.ItemStoreCallBinding
import com.valnezo.pnp.databinding.ItemStoreVideoBinding

class StoreItemViewHolder(
    val binding: ViewBinding,
    private val onCallPreviewClick: (ScenarioId) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The casts hold only while the adapter pairs each layout with the matching item subtype.
     */
    fun bind(item: StoreItem) {
        when (item) {
            is StoreItem.Video -> bindVideoItem(binding as ItemStoreVideoBinding, item)
            is StoreItem.Call -> bindCallItem(binding as ItemStoreCallBinding, item, onCallPreviewClick)
            is StoreItem.Group -> Unit
        }
    }
}
