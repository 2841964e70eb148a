/*
 * Binds one store group as a title above a nested list of its items, either through a new
 * StoreItemListAdapter or by updating the attached one.
 */
package com.valnezo.pnp.ui.store.itemList

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.databinding.ItemStoreGroupBinding

class StoreGroupViewHolder(private val binding: ItemStoreGroupBinding, private val onCallPreviewClick: (ScenarioId) -> Unit, private val onClick: (StoreItem.OnClick, String) -> Unit, private val assetUrls: AssetUrls) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Pair<StoreItem.Group, List<StoreItem>>, positionToNotify: Int) {
        val adapter = StoreItemListAdapter(onClick, onCallPreviewClick, assetUrls)
        // A real position means this holder already has its adapter, so that adapter gets the new
        // list and then rebinds that one row.
        if (positionToNotify != RecyclerView.NO_POSITION) {
            (binding.items.adapter as StoreItemListAdapter).submitList(item.second) {
                (binding.items.adapter as StoreItemListAdapter).positionNotified(positionToNotify)
            }
        } else {
            adapter.submitList(null)
            // The adapter is attached and the title set only in the commit callback, after the
            // list has been applied.
            adapter.submitList(item.second) {
                binding.items.adapter = adapter
                // A group named "none", in any letter case, shows no title.
                binding.title.isVisible = !item.first.name.equals("none", true)
                binding.title.text = item.first.name
            }
        }
    }
}
