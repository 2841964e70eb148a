/*
 * Shows a list of logo images whose items are drawable resource ids, diffed with
 * FeaturedInItemCallBack.
 */
package com.valnezo.pnp.ui.parent.premium

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.databinding.ItemFeaturedLogoBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder

class FeaturedInLogoAdapter:
    ListAdapter<Int, BindingViewHolder<ItemFeaturedLogoBinding>>(FeaturedInItemCallBack()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = parent.createBindingViewHolder(ItemFeaturedLogoBinding::inflate)

    /**
     * The row's root view is itself the image view, so the id from getItem is set on it directly
     * and nothing else is bound.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ItemFeaturedLogoBinding>, position: Int) =
        holder.binding.root.setImageResource(getItem(position))
}
