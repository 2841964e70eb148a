/*
 * Shows PersoMenuItem rows through a RecyclerView ListAdapter, diffing new lists with
 * PersoMenuItemDiffCallback. Binding marks the row background as selected, colours the icon and
 * name text with the theme's colorPrimary for a selected item or colorControlNormal otherwise, and
 * then sets both texts.
 */
package com.valnezo.pnp.ui.parent.create_perso

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemPersoMenuBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.colorFromAttribute
import com.valnezo.pnp.ui.createBindingViewHolder

class PersoMenuAdapter(
    private val onClick: (PersoMenuItem) -> Unit
) : ListAdapter<PersoMenuItem, BindingViewHolder<ItemPersoMenuBinding>>(PersoMenuItemDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ItemPersoMenuBinding>, position: Int) {
        with (holder.binding) {
            val context = root.context
            val item = getItem(position)
            itemBackground.isSelected = item.selected
            if (item.selected) {
                icon.setTextColor(context.colorFromAttribute(R.attr.colorPrimary))
                name.setTextColor(context.colorFromAttribute(R.attr.colorPrimary))
            } else {
                icon.setTextColor(context.colorFromAttribute(R.attr.colorControlNormal))
                name.setTextColor(context.colorFromAttribute(R.attr.colorControlNormal))
            }
            icon.text = item.icon
            name.text = item.name
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = parent.createBindingViewHolder(ItemPersoMenuBinding::inflate) {
        // The lambda gets an Int position and looks the item up at click time, so onClick receives
        // whatever item the current list holds at that position.
        onClick(getItem(it))
    }
}
