/*
 * Shows store groups as rows, each a group with its items in a horizontal child list. Rows are
 * diffed by group name. notifyPositions sends a column index as payload so only the affected rows
 * rebind with that column, while a full bind passes RecyclerView.NO_POSITION.
 */
package com.valnezo.pnp.ui.store.item_list

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.databinding.ItemStoreGroupBinding
import com.valnezo.pnp.ui.store.AbstractStoreFolderFragment

class StoreGroupListAdapter(
    private val context: Context,
    private val onClick: (StoreItem.OnClick, String) -> Unit,
    private val onCallPreviewClick: (ScenarioId) -> Unit
) : ListAdapter<Pair<StoreItem.Group, List<StoreItem>>, StoreGroupViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreGroupViewHolder {
        val binding = ItemStoreGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The row's list is always horizontal because any requested orientation is replaced with
        // HORIZONTAL.
        binding.items.layoutManager = object : LinearLayoutManager(context) {
            override fun setOrientation(orientation: Int) {
                super.setOrientation(HORIZONTAL)
            }
            // Each child takes a fixed fraction of the list width
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                val value = TypedValue()
                binding.root.context.resources.getValue(R.dimen.store_group_margin_ratio, value, true)
                // For example, a 1000 px list with a ratio of 0.4 gives each child 400 px;
                // returning true accepts the params once resized.
                lp.width = (width * value.float).toInt()

                return true
            }
        }

        return StoreGroupViewHolder(binding, onCallPreviewClick, onClick)
    }

    override fun onBindViewHolder(holder: StoreGroupViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, RecyclerView.NO_POSITION)
    }

    override fun onBindViewHolder(holder: StoreGroupViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        // Only the first payload is read, as an Int column; an update without payload, such as a
        // diff change, binds with NO_POSITION.
        val intPayload = if (payloads.isNotEmpty()) payloads.first() as Int else RecyclerView.NO_POSITION
        holder.bind(item, intPayload)
    }

    fun notifyPositions(
        playingPosition: AbstractStoreFolderFragment.TriggeringPosition?,
        requestedPlayingPosition: AbstractStoreFolderFragment.TriggeringPosition?
    ) {
        // Nothing is notified without a requested position.
        if (requestedPlayingPosition != null) {
            // Same row or nothing playing needs one notify: playing (2,1) and requested (2,3)
            // rebind row 2 with column 3.
            if (playingPosition == null || playingPosition == requestedPlayingPosition || playingPosition.row == requestedPlayingPosition.row) {
                notifyItemChanged(requestedPlayingPosition.row, requestedPlayingPosition.column)
            } else {
                notifyItemChanged(playingPosition.row, playingPosition.column)
                notifyItemChanged(requestedPlayingPosition.row, requestedPlayingPosition.column)
            }
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<Pair<StoreItem.Group, List<StoreItem>>>() {
        override fun areItemsTheSame(oldItem: Pair<StoreItem.Group, List<StoreItem>>, newItem: Pair<StoreItem.Group, List<StoreItem>>): Boolean {
            // Rows match by group name alone, so two groups sharing a name count as the same item.
            return oldItem.first.name == newItem.first.name
        }

        override fun areContentsTheSame(oldItem: Pair<StoreItem.Group, List<StoreItem>>, newItem: Pair<StoreItem.Group, List<StoreItem>>) =
            oldItem.first == newItem.first && oldItem.second == newItem.second

    }
}
