/*
 * Binds each PartnerModel into an ItemPartnerBinding row, with ListAdapter using PartnerCallback
 * to diff list updates.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.databinding.ItemPartnerBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.helpers.setText
import com.valnezo.pnp.ui.setImageUrl

class PartnerAdapter : ListAdapter<PartnerModel, BindingViewHolder<ItemPartnerBinding>>(PartnerCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ItemPartnerBinding> {
        return createBindingViewHolder(parent, ItemPartnerBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemPartnerBinding>, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        // Clearing the image first keeps a recycled holder from showing the previous item's
        // picture while the new one is applied.
        binding.cardImage.setImageUrl(null)
        // A local drawable resource takes precedence, and imageUrl is used only when cardImage is
        // null.
        if(item.cardImage != null){
            binding.cardImage.setImageResource(item.cardImage)
        } else {
            binding.cardImage.setImageUrl(item.imageUrl, true)
        }
        binding.stepTitle.setText(item.stepTitle)
        binding.stepDescription.setText(item.stepDescription)

    }
}
