/*
 * Outer adapter for the store screen: each row pairs a group with its items and shows them as a
 * horizontal inner list. notifyPositions sends notifyItemChanged calls whose payload is a column.
 * A payload bind passes that column to the holder, and a full bind passes -1 so the holder builds
 * a new inner adapter.
 */
package com.valnezo.pnp.ui.parent.store.item_list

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
import com.valnezo.pnp.ui.parent.store.AbstractStoreFolderFragment
import com.valnezo.pnp.ui.parent.store.item_list.StoreItem.Group

class StoreGroupListAdapter(
    private val context : Context,
    private val onClick: (StoreItem.OnClick, String) -> Unit,
    private val onCallPreviewClick: (ScenarioId) -> Unit
) : ListAdapter<Pair<StoreItem.Group, List<StoreItem>>, StoreGroupViewHolder>(DiffCallback) {

    /**
     * A null new trigger sends nothing. If the previous trigger is on another row, that row is
     * notified too. For example, a move from (2,1) to (4,3) notifies row 2 with 1 and row 4 with
     * 3, while a move from (2,1) to (2,3) notifies only row 2 with 3.
     */
    fun notifyPositions(lastTriggerStateChange: AbstractStoreFolderFragment.TriggeringPosition?, triggerStateChange: AbstractStoreFolderFragment.TriggeringPosition?) {
        if (triggerStateChange != null) {
            if (lastTriggerStateChange != null && lastTriggerStateChange != triggerStateChange && lastTriggerStateChange.row != triggerStateChange.row) {
                notifyItemChanged(lastTriggerStateChange.row, lastTriggerStateChange.column)
                notifyItemChanged(triggerStateChange.row, triggerStateChange.column)
                return
            }
            notifyItemChanged(triggerStateChange.row, triggerStateChange.column)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreGroupViewHolder {
        val binding = ItemStoreGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // checkLayoutParams sets each child's width to the list width times
        // store_group_margin_ratio before accepting it.
        binding.items.layoutManager = object : LinearLayoutManager(context) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                val buffValue = TypedValue()
                binding.root.context.resources.getValue(R.dimen.store_group_margin_ratio,buffValue,true)
                lp.width = (width * buffValue.float).toInt()
                return true
            }

            override fun setOrientation(orientation: Int) {
                // don't allow vertical orientation
                super.setOrientation(HORIZONTAL)
            }
        }

        return StoreGroupViewHolder(binding, onCallPreviewClick, onClick)
    }

    override fun onBindViewHolder(holder: StoreGroupViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, -1)
    }

    override fun onBindViewHolder(
        holder: StoreGroupViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(position)
        // Only the first payload is used, cast to Int as the column; an empty list means a full
        // bind.
        holder.bind(item, if (payloads.isNotEmpty()) payloads.first() as Int else -1)
    }

    object DiffCallback: DiffUtil.ItemCallback<Pair<Group, List<StoreItem>>>() {

        override fun areContentsTheSame(
            oldItem: Pair<Group, List<StoreItem>>,
            newItem: Pair<Group, List<StoreItem>>
        ): Boolean {
            // Both the group and its item list are compared.
            return oldItem.first == newItem.first as? Group && oldItem.second == newItem.second
        }

        override fun areItemsTheSame(
            oldItem: Pair<Group, List<StoreItem>>,
            newItem: Pair<Group, List<StoreItem>>
        ): Boolean {
            // Rows match by group name alone, so a renamed group is treated as a removal plus an
            // insertion.
            return oldItem.first.name == newItem.first.name
        }
    }
}
