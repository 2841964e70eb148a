/*
 * Puts a group's items into an inner StoreItemListAdapter. A payload bind reuses the attached
 * adapter, and a full bind attaches a new one.
 */
package com.valnezo.pnp.ui.parent.store.item_list

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.databinding.ItemStoreGroupBinding
import com.valnezo.pnp.ui.parent.store.item_list.StoreItem.Group

class StoreGroupViewHolder(
    private val binding : ItemStoreGroupBinding,
    private val onCallPreviewClick: (ScenarioId) -> Unit,
    private val onClick: (StoreItem.OnClick, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item:  Pair<Group, List<StoreItem>>, positionToNotify: Int) {
        val adapter = StoreItemListAdapter(onClick, onCallPreviewClick)
      // This branch reuses the adapter that an earlier full bind attached, then reports the
      // position once the diff is committed.
      if(positionToNotify!= -1)  {
          (binding.items.adapter as StoreItemListAdapter).submitList(item.second) {
              (binding.items.adapter as StoreItemListAdapter).positionNotified(positionToNotify)
          }
      } else {
          // The new adapter and the title are set after the list commits; a group named "none" in
          // any case hides the title.
          adapter.submitList(item.second) {
              binding.items.adapter = adapter
              binding.title.isVisible = !item.first.name.equals("none", true)
              binding.title.text = item.first.name
          }
      }
    }
}
