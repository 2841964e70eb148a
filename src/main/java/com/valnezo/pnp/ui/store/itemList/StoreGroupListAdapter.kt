/*
 * Lists store groups, each row pairing a group with a nested horizontal list of its items. Rows
 * are diffed by group, and notifyPositions sends a column index as a payload so that only the rows
 * involved are rebound.
 */
package com.valnezo.pnp.ui.store.itemList

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.databinding.ItemStoreGroupBinding
import com.valnezo.pnp.ui.store.AbstractStoreFolderFragment

class StoreGroupListAdapter(
    private val context: Context,
    private val onClick: (StoreItem.OnClick, String) -> Unit,
    private val onCallPreviewClick: (ScenarioId) -> Unit,
    private val assetUrls: AssetUrls,
) : ListAdapter<Pair<StoreItem.Group, List<StoreItem>>, StoreGroupViewHolder>(DiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreGroupViewHolder {
        val binding =
            ItemStoreGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // Every row gets its own layout manager that fixes both the orientation and the
                // child width.
                items.layoutManager = object : LinearLayoutManager(context) {
                    // Each item takes a fixed ratio of the list width
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                        // Runs on every child check. For example, a list width of 1000 px and a
                        // ratio of 0.8 give children 800 px wide. Returning true accepts every
                        // child.
                        val value = TypedValue()
                        root.context.resources.getValue(
                            R.dimen.store_group_margin_ratio,
                            value,
                            true,
                        )
                        lp.width = (width * value.float).toInt()
                        return true
                    }

                    // Any requested orientation is replaced with horizontal.
                    override fun setOrientation(orientation: Int) {
                        super.setOrientation(LinearLayoutManager.HORIZONTAL)
                    }
                }
            }

        return StoreGroupViewHolder(binding, onCallPreviewClick, onClick, assetUrls)
    }

    override fun onBindViewHolder(holder: StoreGroupViewHolder, position: Int) {
        // -1 tells the holder that no column is triggering.
        holder.bind(getItem(position), -1)
    }

    override fun onBindViewHolder(
        holder: StoreGroupViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The first payload is the column that notifyPositions passes. With no payload, -1 is
        // used.
        holder.bind(
            getItem(position),
            (if (payloads.isNotEmpty()) payloads.first() else -1) as Int
        )
    }

    /**
     * A null new position does nothing. If the old position lies in another row, both rows are
     * refreshed with their own columns. Otherwise only the new row is refreshed.
     */
    fun notifyPositions(
        oldPosition: AbstractStoreFolderFragment.TriggeringPosition?,
        newPosition: AbstractStoreFolderFragment.TriggeringPosition?
    ) {
        newPosition?.let {
            if (oldPosition != null && oldPosition != it && !(oldPosition.row == it.row)) {
                notifyItemChanged(oldPosition.row, oldPosition.column)
                notifyItemChanged(it.row, it.column)
            } else {
                notifyItemChanged(it.row, it.column)
            }
        }
    }

    object DiffCallback :
        DiffUtil.ItemCallback<Pair<StoreItem.Group, List<StoreItem>>>() {
        override fun areItemsTheSame(
            oldItem: Pair<StoreItem.Group, List<StoreItem>>,
            newItem: Pair<StoreItem.Group, List<StoreItem>>
        ): Boolean {
            // Two rows count as the same row when their group names match.
            return oldItem.first.name == newItem.first.name
        }

        override fun areContentsTheSame(
            oldItem: Pair<StoreItem.Group, List<StoreItem>>,
            newItem: Pair<StoreItem.Group, List<StoreItem>>
        ): Boolean {
            // Only the group is compared here. The item list in the pair is not part of this
            // check.
            return oldItem.first == newItem.first
        }
    }
}
