/*
 * Displays PersoMenuItem rows in a RecyclerView, and PersoMenuItemDiffCallback decides which rows
 * change when a new list is submitted. Each click is turned into the item at that position and
 * passed to onClick, and binding tints a row by its selected flag.
 */
package com.valnezo.pnp.ui.forms

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemPersoMenuBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.colorFromAttribute
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class PersoMenuAdapter(private val onClick: (PersoMenuItem) -> Unit ) :
    ListAdapter<PersoMenuItem, BindingViewHolder<ItemPersoMenuBinding>>(PersoMenuItemDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemPersoMenuBinding> {
        // getItem reads the list that is current when the click callback runs, not the list
        // present when the holder was created.
        return createBindingViewHolder(parent, ItemPersoMenuBinding::inflate) { position ->
            onClick(getItem(position))
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPersoMenuBinding>,
        position: Int
    ) {
        holder.apply {
            val context=binding.root.context
            val item = getItem(position)

            binding.itemBackground.isSelected = item.selected
            // Both branches set the colors because holders are recycled, so setting them only when
            // selected would leave a reused row tinted primary.
            if(item.selected){
                binding.icon.setTextColor(context.colorFromAttribute(R.attr.colorPrimary))
                binding.name.setTextColor(context.colorFromAttribute(R.attr.colorPrimary))
            }else{
                binding.icon.setTextColor(context.colorFromAttribute(R.attr.colorControlNormal))
                binding.name.setTextColor(context.colorFromAttribute(R.attr.colorControlNormal))

            }
            binding.icon.text = item.icon
            binding.name.text = item.name
        }
    }
}
