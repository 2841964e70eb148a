/*
 * Shows store filters as selectable text chips in a RecyclerView and passes each clicked filter to
 * onCLick. Selection lives on the Filter items through isSelected. selectedPosition remembers the
 * last selected row so its highlight can be cleared. Clicking an unselected filter other than
 * "all" selects it. Other clicks clear the clicked filter and select position 0. Both paths rebind
 * the affected rows with notifyItemChanged.
 */
package com.valnezo.pnp.ui.store

import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemFilterListBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.helpers.toPixelValue
import com.valnezo.pnp.ui.store.itemList.StoreItem

class FilterListAdapter(
    private val onCLick: (StoreItem.Filter) -> Unit,
) : ListAdapter<StoreItem.Filter, BindingViewHolder<ItemFilterListBinding>>(FilterItemDiffCallBack()) {

    /**
     * Index of the row whose highlight the next click clears; it starts at 0, the first row.
     */
    private var selectedPosition = 0
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemFilterListBinding> {
        return parent.createBindingViewHolder(ItemFilterListBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemFilterListBinding>, position: Int) =
        with(holder.binding) {
            val filter = getItem(position)
            root.text = filter.label
            root.setSelected(filter)
            root.setOnClickListener {
                when {

                    // Branch order matters, because the second condition also matches any selected
                    // filter other than "all", which then falls back to position 0. Clicking "all"
                    // while it is already selected matches neither branch and does nothing.
                    filter.name != "all" && !filter.isSelected -> {
                        // click on item
                        filter.isSelected = true
                        getItem(holder.adapterPosition).isSelected = true
                        root.setSelected(filter)

                        // unselect the previously selected filter
                        unselectOldPosition(selectedPosition)
                        notifyItemChanged(selectedPosition)
                        selectedPosition = holder.adapterPosition
                        onCLick(filter)
                    }
                    (filter.name == "all" && !filter.isSelected) || filter.name != "all" -> {
                        // unselect the clicked filter and fall back to "all"
                        filter.isSelected = false
                        // Position 0 becomes the selected row, so the item there is treated as the
                        // fallback filter.
                        getItem(0).isSelected = true
                        unselectOldPosition(selectedPosition)
                        notifyItemChanged(selectedPosition)
                        notifyItemChanged(0)
                        selectedPosition = 0
                        onCLick(filter)
                    }
                }
            }
        }

    private fun unselectOldPosition(position: Int) {
        this.currentList[position].isSelected = false
    }

    /**
     * Selected chips get the selected background, red text and zero elevation. Unselected chips
     * get black text and an elevation of 4 converted by toPixelValue.
     */
    private fun TextView.setSelected(filter: StoreItem.Filter) {
        val elevation = if(filter.isSelected){
            setBackgroundResource(R.drawable.filter_store_list_selected)
            setTextColor(context.getColor(R.color.pnpRed))
            0.toPixelValue(context)
        }else {
            setBackgroundResource(R.drawable.filter_store_list_unselected)
            setTextColor(context.getColor(R.color.black))
            4.toPixelValue(context)
        }
        setElevation(elevation)


    }
}
