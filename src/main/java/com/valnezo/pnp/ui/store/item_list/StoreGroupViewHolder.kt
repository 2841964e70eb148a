/*
 * Binds one store group row: a title plus a nested list of that group's items shown through its
 * own StoreItemListAdapter. The second argument picks between refreshing one position in the
 * adapter already attached and building a fresh adapter for the whole group.
 */
package com.valnezo.pnp.ui.store.item_list

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.databinding.ItemStoreGroupBinding

class StoreGroupViewHolder(
    private val binding: ItemStoreGroupBinding,
    private val onCallPreviewClick: (ScenarioId) -> Unit,
    private val onClick: (StoreItem.OnClick, buttonTitle: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Pair<StoreItem.Group, List<StoreItem>>, positionToNotify: Int) {
        val adapter = StoreItemListAdapter(
            onClick = onClick,
            onCallPreviewClick = onCallPreviewClick
        )
        // A position other than -1 means only one item changed, so the adapter already set on
        // binding.items is reused. After the diff commits, that position is force-rebound.
        if (positionToNotify != -1) {
            (binding.items.adapter as StoreItemListAdapter).submitList(item.second) {
                (binding.items.adapter as StoreItemListAdapter).positionNotified(positionToNotify)
            }
        } else {
            // Clearing first makes the next submit diff against an empty list, so every item of
            // this group is inserted anew rather than matched against stale contents.
            adapter.submitList(null)
            adapter.submitList(item.second) {
                binding.items.adapter = adapter
                // Attaching the adapter and setting the title run in the commit callback, once the
                // list is in place. A group named "none" in any case, such as "NONE", hides its
                // title.
                binding.title.isVisible = !item.first.name.equals("none", ignoreCase = true)
                binding.title.text = item.first.name
            }
        }
    }
}
