/*
 * Shows PartnerModel items as RecyclerView rows built from ItemPartnerBinding. Lists go in through
 * ListAdapter, which diffs them with PartnerCallback; onBindViewHolder then copies each model's
 * image, title and description into a recycled row.
 */
package com.valnezo.pnp.ui.parent.partner

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.databinding.ItemPartnerBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.common.setText

/**
 * Both checks use full data-class equality, so an edited model counts as a removed item plus a new
 * one, not an updated row.
 */
private class PartnerCallback : ItemCallback<PartnerModel>() {
    override fun areItemsTheSame(oldItem: PartnerModel, newItem: PartnerModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: PartnerModel, newItem: PartnerModel): Boolean {
        return oldItem == newItem
    }
}

class PartnerAdapter :
    ListAdapter<PartnerModel, BindingViewHolder<ItemPartnerBinding>>(PartnerCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder<ItemPartnerBinding> {
        return parent.createBindingViewHolder(ItemPartnerBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemPartnerBinding>, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        // Runs first so the drawable resource is the last image applied to this recycled view.
        binding.cardImage.setImageUrl(null)
        binding.cardImage.setImageResource(item.cardImage)
        binding.stepTitle.setText(item.stepTitle)
        binding.stepDescription.setText(item.stepDescription)
    }
}
