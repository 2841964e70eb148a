/*
 * Shows a list of logo images in a RecyclerView. Each row's root view is the image target, so one
 * ImageUrl fills one row. FeaturedInItemCallBack lets ListAdapter diff new submissions: rows match
 * on the URL string, and contents compare the whole value.
 */
package com.valnezo.pnp.ui.premium.preseason

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.databinding.ItemFeaturedLogoBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl

class FeaturedInLogoAdapter : ListAdapter<ImageUrl, BindingViewHolder<ItemFeaturedLogoBinding>>(FeaturedInItemCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemFeaturedLogoBinding> {
        return parent.createBindingViewHolder(ItemFeaturedLogoBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemFeaturedLogoBinding>, position: Int) {
        val binding = holder.binding
        binding.root.setImageUrl(getItem(position))
    }
}

class FeaturedInItemCallBack : DiffUtil.ItemCallback<ImageUrl>() {
    /**
     * Rows are matched by their URL text, so two entries with the same URL count as the same row.
     */
    override fun areItemsTheSame(oldItem: ImageUrl, newItem: ImageUrl): Boolean =
        oldItem.value == newItem.value

    override fun areContentsTheSame(oldItem: ImageUrl, newItem: ImageUrl): Boolean =
        oldItem == newItem
}
