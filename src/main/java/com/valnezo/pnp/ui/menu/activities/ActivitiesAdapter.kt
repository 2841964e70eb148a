/*
 * Shows activity rows in a RecyclerView, binding each item's thumbnail and name, and sends the
 * item's file URL and name to the owner's callback when its download button is tapped.
 */
package com.valnezo.pnp.ui.menu.activities

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.databinding.ActivitiesListItemBinding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class ActivitiesAdapter(private val onClick: (String, String) -> Unit) :
    ListAdapter<ActivitiesItem, BindingViewHolder<ActivitiesListItemBinding>>(ActivitiesItemCallBack()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ActivitiesListItemBinding> = parent.createBindingViewHolder(ActivitiesListItemBinding::inflate)

    override fun onBindViewHolder(holder: BindingViewHolder<ActivitiesListItemBinding>, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        binding.activityThumbnail.setImageUrl(item.thumbnailRef)
        binding.activityDescription.text = item.name

        // The listener is set again on every bind because holders are reused for other positions,
        // and the lambda captures this position's item, so the callback gets the row that was
        // tapped.
        binding.downloadBtn.setOnClickListener { onClick(item.fileUrl, item.name) }
    }

}
