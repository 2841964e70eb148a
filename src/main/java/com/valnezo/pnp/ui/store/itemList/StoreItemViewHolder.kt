/*
 * Binds one row of the store list, choosing what to fill from the item's subtype. The view holder
 * keeps the binding it was created with and forwards call-preview clicks through the given
 * callback.
 */
package com.valnezo.pnp.ui.store.itemList

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.databinding.ItemStoreCallBinding
import com.valnezo.pnp.databinding.ItemStoreMarketingBinding
import com.valnezo.pnp.databinding.ItemStoreVideoBinding
import com.valnezo.pnp.ui.setImageUrl

class StoreItemViewHolder(
    val binding: ViewBinding,
    private val onCallPreviewClick: (ScenarioId) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: StoreItem, assetUrls: AssetUrls) {
        // Each cast assumes the holder was built with the binding matching the item's subtype; a
        // mismatch throws ClassCastException, and Group rows bind nothing.
        when (item) {
            is StoreItem.Video -> (binding as ItemStoreVideoBinding).bindVideoItem(item, assetUrls)
            is StoreItem.Call -> (binding as ItemStoreCallBinding).bindCallItem(item, onCallPreviewClick)
            is StoreItem.Marketing -> (binding as ItemStoreMarketingBinding).imgMarketing
                .setImageUrl(item.thumbnail)
            is StoreItem.Group -> Unit
        }
    }
}
